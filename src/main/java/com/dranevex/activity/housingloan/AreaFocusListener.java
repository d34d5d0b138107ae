package com.dranevex.activity.housingloan;

import android.text.Editable;
import android.view.View;

import com.dranevex.util.NumberFormatUtil;

/**
 * The areaInput version of the separator toggle. On focus the separators are removed and the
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
			// Only the term and rate popups are closed here, while the commercial field listeners
			// also close the fund and commercial rate popups.
			activity.termPopup.dismiss();
			activity.ratePopup.dismiss();

			// 转换成无格式数字
			String areaText = activity.areaInput.getText().toString();
			// Empty text is skipped, and the caret is still moved to the end.
			if (areaText != null && !areaText.equals("")) {
				String area = NumberFormatUtil.removeSeparators(areaText);
				activity.areaInput.setText(area);
			}
			
			// 光标定位在末尾
			Editable editable = activity.areaInput.getText();
			activity.areaInput.setSelection(editable.length());
		} else {
			// 转换成用逗号分隔的格式
			String areaText = activity.areaInput.getText().toString();
			if (areaText != null && !areaText.equals("")) {
				// Blank text is left unformatted, so an empty field stays empty.
				String area = NumberFormatUtil.formatAmount(areaText);
				activity.areaInput.setText(area);
			}
		}
	}
}
