/*
 * Watches the annual rate field. beforeTextChanged stores the old text in rateBeforeEdit, and
 * onTextChanged hides the result panel when the new text differs from it. Values above 50 are cut
 * back by deleting the character before the cursor.
 */
package com.dranevex.activity.net;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.dranevex.util.NumberFormatUtil;

final class MonthlyRateWatcher implements TextWatcher {

	final MonthlyActivity activity;

	MonthlyRateWatcher(MonthlyActivity monthlyActivity) {
		activity = monthlyActivity;

	};

	// 编辑框内容改变之后
	@Override
	public final void afterTextChanged(Editable s) {
	}

	// 编辑框内容改变之前
	@Override
	public final void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
		activity.rateBeforeEdit = s.toString();
	}

	// 编辑框内容发生改变时
	@Override
	public final void onTextChanged(CharSequence s, int start, int before,
			int count) {
		Editable etext = activity.rateEdit.getText();
		String editRate = activity.rateEdit.getText()
				.toString();
		if (!editRate.equals(NumberFormatUtil
				.removeSeparators(activity.rateBeforeEdit))) {
			activity.layout.setVisibility(View.GONE);
		}
		if (editRate != null && !editRate.equals("") && !editRate.equals(".")) {
			try {
				double numInt = Double.parseDouble(editRate);

				int textLength;
				// Example: with 5 in the field, typing 1 gives 51, which is above 50, so the 1
				// before the cursor is deleted and 5 remains.
				if (numInt > 50) {
					textLength = activity.rateEdit
							.getSelectionStart() - 1;
					int end = activity.rateEdit.getSelectionEnd();
					etext.delete(textLength, end);
					activity.rateEdit.setText(etext);
					activity.rateEdit.setSelection(etext.length());

				}
			} catch (Exception e) {
				// Text that Double.parseDouble cannot read, such as one with two points, empties
				// the field.
				activity.rateEdit.getText().clear();
			}
		}
	}

}
