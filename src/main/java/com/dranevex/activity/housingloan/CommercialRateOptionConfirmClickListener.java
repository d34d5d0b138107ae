package com.dranevex.activity.housingloan;

import android.view.View;

/**
 * Applies a rate-option choice for the "1" rate of the combined loan, with commercialRateInput and
 * commercialRateOptionView.
 */
final class CommercialRateOptionConfirmClickListener
    implements android.view.View.OnClickListener
{

    final HousingLoanActivity activity;

    CommercialRateOptionConfirmClickListener(HousingLoanActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view)
    {
    	activity.commercialRatePopup.dismiss();

        // Throws if the term text is not an integer.
        Integer termMonths = Integer.parseInt(activity.termMonthsView.getText().toString());
        // This is applied before the comparison below, so the check reads the option view as
        // applyRateOption left it.
        HousingLoanActivity.applyRateOption(activity.commercialRateInput, activity.commercialRateOptionView, termMonths, "1", true);
        // The option is compared with what CommercialRateOptionPopupClickListener stored. A change
        // hides the old results.
        if(!activity.commercialRateOptionView.getText().toString().equals(activity.savedRateOption))
        {
        	// When the option is unchanged the results stay visible, even though applyRateOption
        	// has run.
        	activity.equalPrincipalSection.setVisibility(View.GONE);
        	activity.equalInstallmentSection.setVisibility(View.GONE);
        }
    }
}
