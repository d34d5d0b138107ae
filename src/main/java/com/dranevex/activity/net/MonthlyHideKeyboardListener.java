/*
 * Hides the soft keyboard on a click. It passes the amount field's window token, which identifies
 * the whole activity window, so the keyboard closes whichever field opened it.
 */
package com.dranevex.activity.net;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

final class MonthlyHideKeyboardListener implements View.OnClickListener {

	final MonthlyActivity activity;

	MonthlyHideKeyboardListener(MonthlyActivity monthlyActivity) {
		activity = monthlyActivity;

	};

	@Override
	public final void onClick(View v) {
		// 隐藏键盘
		InputMethodManager imm = (InputMethodManager) activity
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(activity.amountEdit
				.getWindowToken(), 0);
	}
}
