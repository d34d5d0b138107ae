/*
 * Rejects price values above 1,000,000 as they are typed, and hides both result sections when the
 * value changes.
 */
package com.dranevex.activity.housingloan;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.dranevex.util.NumberFormatUtil;

/**
 * Same pattern as LoanAmountTextWatcher, applied to priceInput with a 1,000,000 limit. It writes
 * to the same shared textBeforeEdit.
 */
final class UnitPriceTextWatcher implements TextWatcher {
	
	final HousingLoanActivity activity;
	
	UnitPriceTextWatcher(HousingLoanActivity activity) {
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
		Editable editable = activity.priceInput.getText();
		// Both the new text and textBeforeEdit lose their separators before the comparison.
		// Because textBeforeEdit is shared, it holds this field's old text only because
		// beforeTextChanged ran for this field just before.
		String currentPrice = NumberFormatUtil.removeSeparators(activity.priceInput.getText().toString());
		if (!currentPrice.equals(NumberFormatUtil.removeSeparators(activity.textBeforeEdit))) {
			activity.equalPrincipalSection.setVisibility(View.GONE);
			activity.equalInstallmentSection.setVisibility(View.GONE);
		}
		// A lone point is let through without being parsed.
		if (currentPrice != null && !currentPrice.equals("") && !currentPrice.equals(".")) {
			try {
				double amount = Double.parseDouble(currentPrice);
				// 不能超过100万元
				if (amount > 1000000) {
					// 删除已添加字符
					editable.delete(activity.priceInput.getSelectionStart()-1, activity.priceInput.getSelectionEnd());
					// Example: typing 1 after 1000000 gives 10000001. The character before the
					// cursor is deleted, leaving 1000000.
					activity.priceInput.setText(editable);
					// 移动光标至最后
					activity.priceInput.setSelection(editable.length());
				}
			} catch (Exception e) {
				// Text that cannot be parsed clears the field.
				activity.priceInput.getText().clear();
			}
		} 
	}

}
