/*
 * Watches the amount field for daily loans and hides the result panel once the digits really
 * change. It also cuts back any edit that pushes the amount above 10,000,000. beforeTextChanged
 * must run before onTextChanged, because the comparison reads the amountBeforeEdit value it
 * stores.
 */
package com.dranevex.activity.net;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.dranevex.util.NumberFormatUtil;

final class DayAmountWatcher implements TextWatcher {

	final DayActivity activity;

	DayAmountWatcher(DayActivity dayActivity) {
		activity = dayActivity;
	};

	@Override
	public final void afterTextChanged(Editable s) {
	}

	@Override
	public final void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
		activity.amountBeforeEdit = s.toString();
	}

	@Override
	public final void onTextChanged(CharSequence s, int start, int before, int count) {
		Editable etext = activity.amountEdit.getText();
		String editPricip = activity.amountEdit.getText()
				.toString();
		editPricip = NumberFormatUtil.removeSeparators(editPricip);
		// Separators are stripped on both sides, so a focus change that only reformats the same
		// number leaves the results visible.
		if (!editPricip
				.equals(NumberFormatUtil
						.removeSeparators(activity.amountBeforeEdit))) {
			activity.layout.setVisibility(View.GONE);
		}
		// 判断输入的内容是否为空
		if (editPricip != null && !editPricip.equals("")
				&& !editPricip.equals(".")) {

			try {
				double numInt = Double.parseDouble(editPricip);
				// 1000万
				int textLength;
				// Example: with 10000000 in the field and a 0 typed at the end, the value
				// 100000000 is over the cap, so the character before the cursor is deleted and
				// 10000000 remains.
				if (numInt > 10000000) {
					textLength = activity.amountEdit
							.getSelectionStart() - 1;
					etext.delete(textLength, activity.amountEdit.getSelectionEnd());
					activity.amountEdit.setText(etext);
					activity.amountEdit.setSelection(etext.length());
				}
			} catch (Exception e) {
				// Any text that Double.parseDouble cannot read empties the field.
				activity.amountEdit.getText().clear();
			}

		}

	}

}
