/*
 * beforeTextChanged saves the old text in rateInput, and onTextChanged compares the new text
 * against that saved text, so the two must run in that order. A real change hides secondsLayout,
 * and a value over 50 loses the character just before the cursor.
 */
package com.dranevex.activity.net;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.dranevex.util.NumberFormatUtil;

/**
 * Watches the rate field, hides stale results and rejects values over 50.
 */
final class SecondsRateWatcher implements TextWatcher {

	final SecondsActivity activity;

	SecondsRateWatcher(SecondsActivity secondsActivity) {
		activity = secondsActivity;

	}

	// 编辑框内容改变之后
	@Override
	public final void afterTextChanged(Editable s) {
	}

	// 编辑框内容改变之前
	@Override
	public final void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
		activity.rateInput = s.toString();
	}

	// 编辑框内容发生改变时
	@Override
	public final void onTextChanged(CharSequence s, int start, int before,
			int count) {
		Editable etext = activity.rateEdit.getText();
		// 获取当前输入框中的实时内容
		String editProrated = activity.rateEdit.getText().toString();
		if (!editProrated.equals(NumberFormatUtil
				.removeSeparators(activity.rateInput))) {
			activity.secondsLayout.setVisibility(
					View.GONE);
		}
		if (editProrated != null && !editProrated.equals("")
				&& !editProrated.equals(".")) {
			try {
				double numInt = Double.parseDouble(editProrated);
				int textLength;
				// Example: with 50. in the field and a 5 typed, 50.5 is over 50, so the 5 before
				// the cursor is deleted and 50. remains.
				if (numInt > 50) {
					textLength = activity.rateEdit
							.getSelectionStart() - 1;
					int end = activity.rateEdit
							.getSelectionEnd();
					etext.delete(textLength, end);
					activity.rateEdit.setText(etext);
					activity.rateEdit.setSelection(etext.length());

				}
			} catch (Exception e) {
				// Text that Double.parseDouble cannot read, such as one with two points, clears
				// the whole field.
				activity.rateEdit.getText().clear();
			}
		}
	}

}
