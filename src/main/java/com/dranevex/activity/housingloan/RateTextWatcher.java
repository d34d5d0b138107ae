/*
 * Caps rateInput at 50 as it changes, and hides the results when the value differs from the text
 * saved in textBeforeEdit.
 */
package com.dranevex.activity.housingloan;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.dranevex.util.NumberFormatUtil;

/**
 * Watches rateInput and rejects values above 50. A changed value hides the earlier result
 * sections.
 */
final class RateTextWatcher implements TextWatcher {
	
	final HousingLoanActivity activity;
	
	RateTextWatcher(HousingLoanActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void afterTextChanged(Editable s) {
	}

	@Override
	public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
		activity.textBeforeEdit = s.toString();
	}

	@Override
	public final void onTextChanged(CharSequence s, int start, int before, int count) {
		Editable editable = activity.rateInput.getText();
		// Separators are removed from both texts before comparing, as in the other input watchers.
		String rate = NumberFormatUtil.removeSeparators(activity.rateInput.getText().toString());
		if (!rate.equals(NumberFormatUtil.removeSeparators(activity.textBeforeEdit))) {
			activity.equalPrincipalSection.setVisibility(View.GONE);
			activity.equalInstallmentSection.setVisibility(View.GONE);
		}
		// Empty text and a single point are not parsed.
		if (rate != null && !rate.equals("") && !rate.equals(".")) {
			try {
				double value = Double.parseDouble(rate);
				// 不能超过50
				if (value > 50) {
					// 删除已添加字符
					editable.delete(activity.rateInput.getSelectionStart()-1, activity.rateInput.getSelectionEnd());
					// Example: with 5 entered, typing 1 gives 51, which is above 50. The character
					// before the cursor is deleted, leaving 5, and the cursor goes to the end.
					activity.rateInput.setText(editable);
					// 移动光标至最后
					activity.rateInput.setSelection(editable.length());
				}
			} catch (Exception e) {
				// Text that fails to parse, such as 3..1, empties the field.
				activity.rateInput.getText().clear();
			}
		} 
	}

}
