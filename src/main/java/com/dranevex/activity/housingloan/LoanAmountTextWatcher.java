/*
 * Caps amountInput at 10,000,000 while the user types, and hides both result sections when the
 * value changes. beforeTextChanged saves the old text into the activity's shared textBeforeEdit,
 * and onTextChanged compares against it.
 */
package com.dranevex.activity.housingloan;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.dranevex.util.NumberFormatUtil;

final class LoanAmountTextWatcher implements TextWatcher {
	
	final HousingLoanActivity activity;
	
	LoanAmountTextWatcher(HousingLoanActivity activity) {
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
		Editable editable = activity.amountInput.getText();
		// The comparison is made with separators removed from both sides, so formatting on a focus
		// change does not hide the results.
		String currentAmount = NumberFormatUtil.removeSeparators(activity.amountInput.getText().toString());
		// 金额有变化时隐藏已有的计算结果
		if (!currentAmount.equals(NumberFormatUtil.removeSeparators(activity.textBeforeEdit))) {
			activity.equalPrincipalSection.setVisibility(View.GONE);
			activity.equalInstallmentSection.setVisibility(View.GONE);
		}
		// A lone point is not parsed, so starting with a point does not clear the field.
		if (currentAmount != null && !currentAmount.equals("") && !currentAmount.equals(".")) {
			try {
				double amount = Double.parseDouble(currentAmount);
				// 不能超过1000万元
				if (amount > 10000000) {
					// 删除已添加字符
					editable.delete(activity.amountInput.getSelectionStart()-1, activity.amountInput.getSelectionEnd());
					// Example: typing 1 after 10000000 gives 100000001. The character before the
					// cursor is removed, which restores 10000000.
					activity.amountInput.setText(editable);
					// 移动光标至最后
					activity.amountInput.setSelection(editable.length());
				}
			} catch (Exception e) {
				// Text that cannot be parsed is cleared.
				activity.amountInput.getText().clear();
			}
		} 
	}

}
