/*
 * Strips the separators from priceInput on focus, after closing the term and rate popups, and puts
 * the cursor at the end. On blur it formats the price with separators again.
 */
package com.dranevex.activity.housingloan;

import android.text.Editable;
import android.view.View;

import com.dranevex.util.NumberFormatUtil;

final class UnitPriceFocusListener implements View.OnFocusChangeListener {

	final HousingLoanActivity activity;
	
	UnitPriceFocusListener(HousingLoanActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onFocusChange(View v, boolean hasFocus) {
		if (hasFocus) {
			activity.termPopup.dismiss();
			activity.ratePopup.dismiss();

			// 转换成无格式金额
			String priceText = activity.priceInput.getText().toString();
			// An empty field is not reformatted.
			if (priceText != null && !priceText.equals("")) {
				String price = NumberFormatUtil.removeSeparators(priceText);
				activity.priceInput.setText(price);
			}
			
			// 光标定位在末尾
			Editable editable = activity.priceInput.getText();
			// Puts the cursor after the last digit once the text has been rewritten.
			activity.priceInput.setSelection(editable.length());
		} else {
			// 转换成用逗号分隔的金额
			String priceText = activity.priceInput.getText().toString();
			if (priceText != null && !priceText.equals("")) {
				// This rewrite fires UnitPriceTextWatcher, which keeps the results visible when
				// only the separators differ.
				String price = NumberFormatUtil.formatAmount(priceText);
				activity.priceInput.setText(price);
			}
		}
	}
}
