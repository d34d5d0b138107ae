/*
 * Selects the first repayment mode on the calculator screen. The keyboard and time popup are
 * closed only when the mode actually changes, but the flag and button styles are set on every
 * click. If a result is on display, it is hidden and calculateRepayment runs again from the
 * current term, amount and rate fields.
 */
package com.dranevex.activity.general;

import android.content.Context;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.inputmethod.InputMethodManager;

import com.dranevex.R;
import com.dranevex.util.NumberFormatUtil;

final class EqualInterestTabClickListener implements OnClickListener {
	final GeneralActivity activity;
	EqualInterestTabClickListener(GeneralActivity activity) {
		this.activity = activity;
	}
	@Override
	public final void onClick(View view) {
		// A tap on the already selected tab skips this block, because isEqualInstallment is
		// already true.
		if (!activity.isEqualInstallment) {
			InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
			// The tapped tab's window token is used, since no view may hold focus.
			imm.hideSoftInputFromWindow(view.getApplicationWindowToken(), 0);
			if (activity.timePopup.isShowing()) {
				activity.timePopup.dismiss();
			}
		}
		activity.isEqualInstallment = true;
		activity.firstModeButton.setTextColor(activity.getResources().getColor(R.color.white));
		activity.firstModeButton.setBackgroundResource(R.drawable.general_press);
		activity.secondModeButton.setTextColor(activity.getResources().getColor(R.color.text));
		activity.secondModeButton.setBackgroundResource(R.drawable.general_02);
		if (activity.resultLayoutA.getVisibility() == View.VISIBLE || activity.resultLayoutB.getVisibility() == View.VISIBLE) {
			activity.resultLayoutA.setVisibility(View.GONE);
			activity.resultLayoutB.setVisibility(View.GONE);
			// The term text is parsed directly with parseInt, so it has to hold an integer. An
			// empty amount or rate field leaves that value at 0.
			Integer months = Integer.parseInt(activity.termText.getText().toString());
			Double principal = 0.00d;
			Double rate = 0.00d;
			// the input is formatted so we first need to restore to original format
			String amtInput = NumberFormatUtil.removeSeparators(activity.amountInput.getText().toString()); 
			String rateInput = activity.rateInput.getText().toString();
			if (amtInput != null && !amtInput.equals("")) {
				principal = Double.parseDouble(amtInput);
			}
			if (rateInput != null && !rateInput.equals("")) {
				rate = Double.parseDouble(rateInput);
			}
			// The rate is typed as a percent, so an input of 4.9 is passed as 0.049.
			activity.calculateRepayment(months, principal, rate / 100d);
		}
	}
}
