/*
 * Switches the amount field between plain digits while it has focus and
 * NumberFormatUtil.formatInput text after focus leaves. The user edits raw numbers but sees
 * formatted ones otherwise.
 */
package com.dranevex.activity.net;

import android.text.Editable;
import android.view.View;

import com.dranevex.util.NumberFormatUtil;

//获得焦点执行的操作
final class SecondsAmountFocusListener implements View.OnFocusChangeListener {
	final SecondsActivity activity;

	SecondsAmountFocusListener(SecondsActivity secondsActivity) {
		activity = secondsActivity;
	};

	@Override
	public final void onFocusChange(View v, boolean hasFocus) {
		if (hasFocus) {
			String inputPricip = activity.amountEdit.getText().toString();
			//判断输入的内容是否为空
			if (inputPricip != null && !inputPricip.equals("")) {
				//将内容重新复制到输入框
				activity.amountEdit.setText(NumberFormatUtil.removeSeparators(inputPricip));
			}
			Editable etext = activity.amountEdit.getText();
			// After the text is replaced, the cursor goes to the end so new digits follow the
			// existing ones.
			activity.amountEdit.setSelection(etext.length());
		} else {
			String inputPricip = activity.amountEdit.getText().toString();
			if (inputPricip != null && !inputPricip.equals("")) {
				activity.amountEdit
						.setText(NumberFormatUtil.formatInput(inputPricip));
			}
		}
	}
}
