/*
 * Selects the second repayment mode on the calculator screen. Only a switch away from the first
 * mode closes the keyboard and the time popup, while the flag and button styles are applied on
 * every click. When a result is visible, both layouts are hidden and calculateRepayment is run
 * again from the term, amount and rate fields.
 */
package com.dranevex.activity.general;

import android.content.Context;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.inputmethod.InputMethodManager;

import com.dranevex.R;
import com.dranevex.util.NumberFormatUtil;

final class EqualPrincipalTabClickListener implements OnClickListener {
	final GeneralActivity activity;

	EqualPrincipalTabClickListener(GeneralActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		if (activity.isEqualInstallment) {
			InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
			// The tapped tab's window token is used, since no view may hold focus.
			imm.hideSoftInputFromWindow(view.getApplicationWindowToken(), 0);
			if (activity.timePopup.isShowing()) {
				activity.timePopup.dismiss();
			}
		}
		activity.isEqualInstallment = false;
		activity.firstModeButton.setTextColor(activity.getResources().getColor(R.color.text));
		activity.firstModeButton.setBackgroundResource(R.drawable.general);
		activity.secondModeButton.setTextColor(activity.getResources().getColor(R.color.white));
		activity.secondModeButton.setBackgroundResource(R.drawable.general_02_press);
		if (activity.resultLayoutA.getVisibility() == View.VISIBLE || activity.resultLayoutB.getVisibility() == View.VISIBLE) {
			activity.resultLayoutA.setVisibility(View.GONE);
			activity.resultLayoutB.setVisibility(View.GONE);
			// parseInt is used on the term text without a guard, so it must be numeric. Missing
			// amount or rate text leaves that value at 0.
			Integer months = Integer.parseInt(activity.termText.getText().toString());
			Double principal = 0.00D;
			Double rate = 0.00D;
			String amtInput = NumberFormatUtil.removeSeparators(activity.amountInput.getText().toString());
			String rateInput = activity.rateInput.getText().toString();
			if (amtInput != null && !amtInput.equals("")) {
				principal = Double.parseDouble(amtInput);
			}
			if (rateInput != null && !rateInput.equals("")) {
				rate = Double.parseDouble(rateInput);
			}
			// The rate field holds a percent, so 3.5 is passed on as 0.035.
			activity.calculateRepayment(months, principal, rate / 100D);
		}
	}
}
