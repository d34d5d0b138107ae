/*
 * Leaves the rate field text untouched on focus and only moves the cursor to its end. On losing
 * focus, it rewrites any non-empty text with NumberFormatUtil.formatInput.
 */
package com.dranevex.activity.net;

import android.text.Editable;
import android.view.View;

import com.dranevex.util.NumberFormatUtil;

final class SecondsRateFocusListener implements View.OnFocusChangeListener {

	final SecondsActivity activity;

	SecondsRateFocusListener(SecondsActivity secondsActivity) {
		activity = secondsActivity;
	};

	@Override
	public final void onFocusChange(View v, boolean hasFocus) {
		if (hasFocus) {
			// 获取当前输入框中的实时内容
			Editable etext = activity.rateEdit.getText();
			activity.rateEdit.setSelection(etext.length());
		} else {
			String textRate = activity.rateEdit.getText().toString();
			if (textRate != null && !textRate.equals("")) {
				activity.rateEdit.setText(NumberFormatUtil
						.formatInput(textRate));
			}
		}
	}

}
