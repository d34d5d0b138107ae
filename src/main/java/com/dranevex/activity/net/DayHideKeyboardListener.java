/*
 * Hides the soft keyboard on a click. It passes the amount field's window token, and that token
 * identifies the activity's window rather than one single field.
 */
package com.dranevex.activity.net;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

final class DayHideKeyboardListener implements View.OnClickListener {
	final DayActivity activity;

	DayHideKeyboardListener(DayActivity dayActivity) {
		activity = dayActivity;
	};

	@Override
	public final void onClick(View v) {
		// 隐藏键盘
		InputMethodManager imm = (InputMethodManager) activity.getSystemService(
				activity.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(
				activity.amountEdit.getWindowToken(), 0);
	}
}
