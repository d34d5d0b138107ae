/*
 * Guards the amount field while it is being edited. beforeTextChanged stores the old text in
 * activity.amountText. onTextChanged then compares it with the new text, both with separators
 * removed, and hides both result layouts on any real change so results for old input are not left
 * on screen.
 */
package com.dranevex.activity.general;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.dranevex.util.NumberFormatUtil;

final class AmountTextWatcher implements TextWatcher {
	final GeneralActivity activity;

	AmountTextWatcher(GeneralActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onTextChanged(CharSequence s, int start, int before,
			int count) {
		Editable editable = activity.amountInput.getText();
		String temp = NumberFormatUtil.removeSeparators(activity.amountInput.getText()
				.toString());
		String previous = NumberFormatUtil.removeSeparators(activity.amountText);
		if (!temp.equals(previous)) {
			activity.resultLayoutA.setVisibility(View.GONE);
			activity.resultLayoutB.setVisibility(View.GONE);
		}
		if (temp != null && !temp.equals("") && !temp.equals(".")) {
			try {
				// A value above 10,000,000 undoes the character just left of the cursor. Typing a
				// ninth digit into 10000000 gives 100000000, and that digit is removed again. The
				// setText call here fires this watcher once more on the shortened text.
				if (Double.parseDouble(temp) > 10000000L) {
					editable.delete(
							activity.amountInput.getSelectionStart() - 1,
							activity.amountInput.getSelectionEnd());
					activity.amountInput.setText(editable);
					activity.amountInput.setSelection(editable.length());
				}
			} catch (Exception ex) {
				activity.amountInput.getText().clear();
			}
		}
	}

	@Override
	public final void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
		activity.amountText = s.toString();
	}

	@Override
	public final void afterTextChanged(Editable editable) {
	}
}
