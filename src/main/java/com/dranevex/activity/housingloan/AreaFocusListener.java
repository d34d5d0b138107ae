package com.dranevex.activity.housingloan;

import android.text.Editable;
import android.view.View;

import com.dranevex.util.NumberFormatUtil;

/**
 * The ratioInput version of the separator toggle. On focus the separators are removed and the
 * cursor moves to the end; on blur they are added back.
 */
final class AreaFocusListener implements View.OnFocusChangeListener {

	final HousingLoanActivity activity;
	
	AreaFocusListener(HousingLoanActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onFocusChange(View v, boolean hasFocus) {
		if (hasFocus) {
			activity.termPopup.dismiss();
			activity.ratePopup.dismiss();

			// 转换成无格式数字
			String otherAmount = activity.ratioInput.getText().toString();
			if (otherAmount != null && !otherAmount.equals("")) {
				String amount = NumberFormatUtil.removeSeparators(otherAmount);
				activity.ratioInput.setText(amount);
			}
			
			// 光标定位在末尾
			Editable editable = activity.ratioInput.getText();
			activity.ratioInput.setSelection(editable.length());
		} else {
			// 转换成用逗号分隔的格式
			String otherAmount = activity.ratioInput.getText().toString();
			if (otherAmount != null && !otherAmount.equals("")) {
				String amount = NumberFormatUtil.formatAmount(otherAmount);
				activity.ratioInput.setText(amount);
			}
		}
	}
}
