package com.dranevex.activity.net;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.dranevex.util.NumberFormatUtil;

/**
 * Watches the term field, hides stale results and rejects values over 50.
 */
final class SecondsRateWatcher implements TextWatcher {

	final SecondsActivity activity;

	SecondsRateWatcher(SecondsActivity secondsActivity) {
		activity = secondsActivity;

	}

	// 编辑框内容改变之后
	@Override
	public final void afterTextChanged(Editable arg0) {
	}

	// 编辑框内容改变之前
	@Override
	public final void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
		// Keeps the pre-edit text so onTextChanged can tell a real change from a formatting-only
		// one.
		activity.termInput = s.toString();
	}

	// 编辑框内容发生改变时
	@Override
	public final void onTextChanged(CharSequence s, int start, int before,
			int count) {
		Editable etext = activity.termEdit.getText();
		// 获取当前输入框中的实时内容
		String editProrated = activity.termEdit.getText().toString();
		// Results are hidden only when the value actually changed, so reformatting alone keeps
		// them shown.
		if (!editProrated.equals(NumberFormatUtil
				.removeSeparators(activity.termInput))) {
			activity.secondsLayout.setVisibility(
					View.GONE);
		}
		// A lone "." is not parsed, so a value can still be typed starting with the point.
		if (editProrated != null && !editProrated.equals("")
				&& !editProrated.equals(".")) {
			try {
				double numInt = Double.parseDouble(editProrated);
				int textLength;
				// Anything above 50 drops the character just before the cursor, so typing "5"
				// after "50" gives back "50".
				if (numInt > 50) {
					textLength = activity.termEdit
							.getSelectionStart() - 1;
					int end = activity.termEdit
							.getSelectionEnd();
					etext.delete(textLength, end);
					activity.termEdit.setText(etext);
					activity.termEdit.setSelection(etext.length());

				}
			} catch (Exception e) {
				// Text that is not a number empties the field.
				activity.termEdit.getText().clear();
			}
		}
	}

}
