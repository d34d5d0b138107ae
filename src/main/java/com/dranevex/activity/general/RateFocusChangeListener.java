/*
 * Handles focus changes on the rate field. Gaining focus closes the time popup and moves the
 * cursor to the end of the text; unlike the amount field, no separators are removed. Losing focus
 * rewrites non-empty text through NumberFormatUtil.formatInput.
 */
package com.dranevex.activity.general;

import android.text.Editable;
import android.view.View;
import android.view.View.OnFocusChangeListener;

import com.dranevex.util.NumberFormatUtil;

final class RateFocusChangeListener implements OnFocusChangeListener {
	final GeneralActivity activity;

	RateFocusChangeListener(GeneralActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onFocusChange(View view, boolean hasFocus) {
		if (hasFocus) {
			activity.timePopup.dismiss();
			Editable editable = activity.rateInput.getText();
			activity.rateInput.setSelection(editable.length());
		} else {
			final String rateInput = activity.rateInput.getText().toString();
			if (rateInput != null && !rateInput.equals("")) {
				activity.rateInput.setText(NumberFormatUtil.formatInput(rateInput));
			}
		}
	}
}
