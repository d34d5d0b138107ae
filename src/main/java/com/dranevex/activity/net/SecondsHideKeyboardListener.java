/*
 * Hides the soft keyboard on a click. It uses the amount field's window token, which identifies
 * the activity's window, so the keyboard closes no matter which field opened it.
 */
package com.dranevex.activity.net;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

final class SecondsHideKeyboardListener implements View.OnClickListener {
	final SecondsActivity activity;

	SecondsHideKeyboardListener(SecondsActivity secondsActivity) {
		activity = secondsActivity;
	};

	@Override
	public final void onClick(View v) {
		// 隐藏键盘
		InputMethodManager imm = (InputMethodManager) activity.getSystemService(
				Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(
				activity.amountEdit.getWindowToken(), 0);
	}
}
