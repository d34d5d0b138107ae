/*
 * Keeps areaInput at or below 10000 while the user types, and hides the earlier results when the
 * numeric value changes. beforeTextChanged saves the old text into the activity's textBeforeEdit,
 * and onTextChanged then compares the new text against it.
 */
package com.dranevex.activity.housingloan;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.dranevex.util.NumberFormatUtil;

/**
 * Watches areaInput with an upper limit of 10000. It shares textBeforeEdit with the other watchers,
 * so each one holds only the last edited field's previous text.
 */
final class AreaTextWatcher implements TextWatcher {
	
	final HousingLoanActivity activity;
	
	AreaTextWatcher(HousingLoanActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void afterTextChanged(Editable s) {
	}

	@Override
	public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
		activity.textBeforeEdit = s.toString();
	}

	@Override
	public final void onTextChanged(CharSequence s, int start, int before, int count) {
		Editable editable = activity.areaInput.getText();
		// Separators are stripped from both texts before comparing, so a change in separators
		// alone, such as the one made when focus moves, does not count as an edit.
		String currentArea = NumberFormatUtil.removeSeparators(activity.areaInput.getText().toString());
		if (!currentArea.equals(NumberFormatUtil.removeSeparators(activity.textBeforeEdit))) {
			activity.equalPrincipalSection.setVisibility(View.GONE);
			activity.equalInstallmentSection.setVisibility(View.GONE);
		}
		// Empty text and a lone point are not parsed, so typing a point first does not clear the
		// field.
		if (currentArea != null && !currentArea.equals("") && !currentArea.equals(".")) {
			try {
				double area = Double.parseDouble(currentArea);
				// 不能超过10000
				if (area > 10000) {
					// 删除已添加字符
					editable.delete(activity.areaInput.getSelectionStart()-1, activity.areaInput.getSelectionEnd());
					// Example: with 1000 in the field, typing 1 at the end gives 10001, which is
					// above 10000. The character before the cursor is deleted, leaving 1000, and
					// the cursor moves to the end.
					activity.areaInput.setText(editable);
					// 移动光标至最后
					activity.areaInput.setSelection(editable.length());
				}
			} catch (Exception e) {
				// Text that fails to parse, such as 1.2.3, is cleared completely.
				activity.areaInput.getText().clear();
			}
		} 
	}

}
