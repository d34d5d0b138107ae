package com.dranevex.activity.housingloan;

import android.view.View;

import com.tendcloud.tenddata.TCAgent;

/**
 * Applies a bank rate choice: closes the rate popup and refills the rate for the current term and
 * loan type.
 */
final class RateOptionConfirmClickListener
    implements android.view.View.OnClickListener
{

    final HousingLoanActivity activity;

    RateOptionConfirmClickListener(HousingLoanActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view)
    {
    	// The popup is dismissed before parsing, so it closes even when the term text fails to
    	// parse.
    	activity.ratePopup.dismiss();
        // Throws NumberFormatException if termMonthsView does not hold a plain integer.
        Integer termMonths = Integer.parseInt(activity.termMonthsView.getText().toString());
        
        // The final true differs from the term confirm, which passes false for all three rates.
        HousingLoanActivity.applyRateOption(activity.rateInput, activity.rateOptionView, termMonths, activity.loanType, true);
        // If the rate text differs from the value kept when the popup opened, the old results
        // no longer match the inputs and are hidden.
        if(!activity.rateInput.getText().toString().equals(activity.savedRateText))
        {
        	// While savedRateText is still null, equals returns false and these sections are
        	// always hidden.
        	activity.equalPrincipalSection.setVisibility(View.GONE);
        	activity.equalInstallmentSection.setVisibility(View.GONE);
        }
        // Sends an analytics event whose name ends with the selected rate option.
        TCAgent.onEvent(activity, "\u623F\u8D37\u8BA1\u7B97\u5668-\u94F6\u884C\u5229\u7387\u9009\u62E9\uFF08" + activity.rateOptionView.getText().toString() + ")");
    }
}
