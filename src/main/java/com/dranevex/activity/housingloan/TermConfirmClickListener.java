/*
 * Confirms the term popup. It dismisses the popup and re-applies the rate options of the main,
 * fund and commercial rate inputs for the chosen total months. It hides both result sections when
 * the years or extra months differ from the saved values.
 */
package com.dranevex.activity.housingloan;

import android.view.View;

final class TermConfirmClickListener implements View.OnClickListener {
	final HousingLoanActivity activity;

	TermConfirmClickListener(HousingLoanActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.termPopup.dismiss();
		// An empty or non-numeric total-months view makes parseInt throw before any rate is
		// applied.
		Integer termMonths = Integer.parseInt(activity.termMonthsView.getText().toString());
		HousingLoanActivity.applyRateOption(activity.rateInput, activity.rateOptionView, termMonths,
				activity.loanType, false);
		HousingLoanActivity.applyRateOption(activity.fundRateInput, activity.fundRateOptionView, termMonths, "2",
				false);
		HousingLoanActivity.applyRateOption(activity.commercialRateInput, activity.commercialRateOptionView, termMonths, "1", false);

		String termYears = activity.termYearsView.getText().toString();
		String termExtraMonths = activity.termExtraMonthsView.getText().toString();
		// A null saved value counts as a change, because equals(null) returns false, so both
		// result sections are hidden.
		if (!termYears.equals(activity.savedTermYears) || !termExtraMonths.equals(activity.savedTermExtraMonths)) {
			activity.equalPrincipalSection.setVisibility(View.GONE);
			activity.equalInstallmentSection.setVisibility(View.GONE);
		}
	}
}
