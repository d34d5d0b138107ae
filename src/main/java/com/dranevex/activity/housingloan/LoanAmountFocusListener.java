/*
 * Switches amountInput between plain digits for editing and formatted display. On focus it closes
 * the term and rate popups, strips the separators and puts the cursor at the end; on blur it
 * formats the amount again.
 */
package com.dranevex.activity.housingloan;

import android.text.Editable;
import android.view.View;

import com.dranevex.util.NumberFormatUtil;

final class LoanAmountFocusListener implements View.OnFocusChangeListener {
	
	final HousingLoanActivity activity;
	
	LoanAmountFocusListener(HousingLoanActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onFocusChange(View v, boolean hasFocus) {
		if (hasFocus) {
			activity.termPopup.dismiss();
			activity.ratePopup.dismiss();

			// 转换成无格式金额
			String loanAmount = activity.amountInput.getText().toString();
			// Empty text is left as it is, so a blank field stays blank.
			if (loanAmount != null && !loanAmount.equals("")) {
				String amount = NumberFormatUtil.removeSeparators(loanAmount);
				activity.amountInput.setText(amount);
			}
			
			// 光标定位在末尾
			Editable editable = activity.amountInput.getText();
			// Puts the cursor after the last digit once the text has been rewritten, so typing
			// continues at the end.
			activity.amountInput.setSelection(editable.length());
		} else {
			// 转换成用逗号分隔的金额
			String loanAmount = activity.amountInput.getText().toString();
			if (loanAmount != null && !loanAmount.equals("")) {
				// Setting the text here fires LoanAmountTextWatcher, which ignores a change in
				// separators alone and so keeps the results shown.
				String amount = NumberFormatUtil.formatAmount(loanAmount);
				activity.amountInput.setText(amount);
			}
		}
	}
}
