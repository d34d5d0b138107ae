/*
 * Click handler for DayActivity's day-count row. It hides the keyboard, clears focus from both
 * input fields, shows timePopup at the bottom and flips the flipper to its next view. It then
 * keeps the current day text in lastValue.
 */
package com.dranevex.activity.net;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

final class  PopupOpenListener implements View.OnClickListener {
	PopupOpenListener(DayActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		InputMethodManager imm = (InputMethodManager) activity
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(activity.amountEdit.getWindowToken(), 0);
		activity.amountEdit.clearFocus();
		activity.rateEdit.clearFocus();

		// 窗口显示
		activity.timePopup.showAtLocation(v, Gravity.BOTTOM, 0, 0);

		// Popup height depends on the screen. A width of 540 gives half the height minus 50, a
		// height of 1280 gives half minus 120 (a 720×1280 screen gets 520), and any other size
		// gives half the height.
		if (activity.metrics.widthPixels == 540)
			activity.timePopup.update(0, 0, activity.metrics.widthPixels,
					activity.metrics.heightPixels / 2 - 50);
		else if (activity.metrics.heightPixels == 1280)
			activity.timePopup.update(0, 0, activity.metrics.widthPixels,
					activity.metrics.heightPixels / 2 - 120);
		else
			activity.timePopup.update(0, 0, activity.metrics.widthPixels,
					activity.metrics.heightPixels / 2);
		activity.viewFlipper.showNext();

		// 得到天数数据
		activity.lastValue = activity.dayValueView.getText().toString();
	}

	final DayActivity activity;
}
