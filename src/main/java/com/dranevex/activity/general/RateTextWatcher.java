/*
 * Guards the rate field as it is edited. beforeTextChanged stores the old text in
 * activity.previousRate. onTextChanged hides both result layouts when the new text differs from
 * it, comparing the text as typed with no separator removal.
 */
package com.dranevex.activity.general;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

final class RateTextWatcher implements TextWatcher {
	final GeneralActivity activity;

	RateTextWatcher(GeneralActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onTextChanged(CharSequence s, int start, int before,
			int count) {
		Editable editable = activity.rateInput.getText();
		String temp = activity.rateInput.getText().toString();
		if (!temp.equals(activity.previousRate)) {
			activity.resultLayoutA.setVisibility(View.GONE);
			activity.resultLayoutB.setVisibility(View.GONE);
		}
		if (temp != null && !temp.equals("") && !temp.equals(".")) {
			try {
				// A rate above 50 removes the character before the cursor: typing 5 after 50 gives
				// 505, which is cut back to 50. Text that cannot be parsed clears the field.
				if (Double.parseDouble(temp) > 50d) {
					editable.delete(activity.rateInput.getSelectionStart() - 1,
							activity.rateInput.getSelectionEnd());
					activity.rateInput.setText(editable);
					activity.rateInput.setSelection(editable.length());
				}
			} catch (Exception ex) {
				activity.rateInput.getText().clear();
			}
		}
	}

	@Override
	public final void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
		activity.previousRate = s.toString();
	}

	@Override
	public final void afterTextChanged(Editable editable) {
	}
}
