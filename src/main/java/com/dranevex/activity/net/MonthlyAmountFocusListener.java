/*
 * Switches the monthly amount field between plain digits while it has focus and
 * NumberFormatUtil.formatInput text once focus leaves. The user edits plain numbers but reads
 * formatted ones.
 */
package com.dranevex.activity.net;

import android.text.Editable;
import android.view.View;

import com.dranevex.util.NumberFormatUtil;

final class MonthlyAmountFocusListener implements View.OnFocusChangeListener {

	final MonthlyActivity activity;

	MonthlyAmountFocusListener(MonthlyActivity monthlyActivity) {
		activity = monthlyActivity;
	};

	@Override
	public final void onFocusChange(View v, boolean hasFocus) {
		if (hasFocus) {
			String inputPricip = activity.amountEdit
					.getText().toString();
			if (inputPricip != null && !inputPricip.equals("")) {
				activity.amountEdit.setText(NumberFormatUtil
						.removeSeparators(inputPricip));
			}
			Editable etext = activity.amountEdit.getText();
			// After the text is replaced, the cursor moves to the end so typing continues after
			// the last digit.
			activity.amountEdit.setSelection(etext.length());
		} else {
			String inputPricip = activity.amountEdit
					.getText().toString();
			if (inputPricip != null && !inputPricip.equals("")) {
				activity.amountEdit
						.setText(NumberFormatUtil.formatInput(inputPricip));
			}
		}
	}

}
