/*
 * Switches the amount field between an editing form and a display form as focus moves. Gaining
 * focus closes the time popup, runs the text through NumberFormatUtil.removeSeparators and puts
 * the cursor at the end. Losing focus rewrites the text through NumberFormatUtil.formatInput.
 * Empty text is left unchanged in both directions.
 */
package com.dranevex.activity.general;

import android.text.Editable;
import android.view.View;
import android.view.View.OnFocusChangeListener;

import com.dranevex.util.NumberFormatUtil;

final class AmountFocusChangeListener implements OnFocusChangeListener {
	final GeneralActivity activity;

	AmountFocusChangeListener(GeneralActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onFocusChange(View view, boolean hasFocus) {
		if (hasFocus) {
			activity.timePopup.dismiss();
			final String amtInput = activity.amountInput.getText().toString();
			if (amtInput != null && !amtInput.equals("")) {
				activity.amountInput.setText(NumberFormatUtil.removeSeparators(amtInput));
			}
			Editable editable = activity.amountInput.getText();
			activity.amountInput.setSelection(editable.length());
		} else {
			final String amtInput = activity.amountInput.getText().toString();
			if (amtInput != null && !amtInput.equals("")) {
				activity.amountInput.setText(NumberFormatUtil.formatInput(amtInput));
			}
		}
	}
}
