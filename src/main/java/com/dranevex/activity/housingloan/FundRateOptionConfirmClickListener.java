package com.dranevex.activity.housingloan;

import android.view.View;

/**
 * Applies a rate-option choice for the "2" rate of the combined loan, and hides stale output when
 * the option changed.
 */
final class FundRateOptionConfirmClickListener
    implements android.view.View.OnClickListener
{

    final HousingLoanActivity activity;

    FundRateOptionConfirmClickListener(HousingLoanActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view)
    {
    	activity.fundRatePopup.dismiss();
        // The term text must parse as an integer or this throws.
        Integer termMonths = Integer.parseInt(activity.termMonthsView.getText().toString());
        
        // This call is given fundRateOptionView, and the check below reads that view after it
        // returns.
        HousingLoanActivity.applyRateOption(activity.fundRateInput, activity.fundRateOptionView, termMonths, "2", true);
        // Compares the option with savedRateOption, which FundRateOptionPopupClickListener stored
        // when the popup opened.
        if(!activity.fundRateOptionView.getText().toString().equals(activity.savedRateOption))
        {
        	// When the option is unchanged, the results stay visible.
        	activity.equalPrincipalSection.setVisibility(View.GONE);
        	activity.equalInstallmentSection.setVisibility(View.GONE);
        }
    }
}
