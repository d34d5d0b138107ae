/*
 * Handles the tab that sets tabType to "interest" on HousingLoanActivity. It restyles the
 * equal-installment and equal-principal buttons and closes the pickers and the keyboard. Only when
 * a result section is on screen does it hide both sections and run calculate again, so the output
 * follows the new tab.
 */
package com.dranevex.activity.housingloan;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.dranevex.R;

final class InterestTabClickListener
    implements android.view.View.OnClickListener
{

    final HousingLoanActivity activity;

    InterestTabClickListener(HousingLoanActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view)
    {
        // Tapping the tab while tabType is already "interest" does nothing.
        if(!activity.tabType.equals("interest"))
        {
        	// The equal-principal button gets the pressed drawable and white text, and the
        	// equal-installment button goes back to normal.
        	activity.equalInstallmentButton.setBackgroundResource(R.drawable.housingloan_01);
        	activity.equalPrincipalButton.setBackgroundResource(R.drawable.housingloan_02_press);
        	activity.equalInstallmentButton.setTextColor(activity.getResources().getColor(R.color.text));
        	activity.equalPrincipalButton.setTextColor(activity.getResources().getColor(R.color.white));
            activity.tabType = "interest";
            activity.termPopup.dismiss();
            activity.ratePopup.dismiss();
            activity.fundRatePopup.dismiss();
            activity.commercialRatePopup.dismiss();
            ((InputMethodManager)activity.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(activity.amountInput.getWindowToken(), 0);
            // The calculation is reset only when earlier output is on screen, and the sections are
            // hidden before the reset runs.
            if(activity.equalPrincipalSection.getVisibility() == View.VISIBLE || activity.equalInstallmentSection.getVisibility() == View.VISIBLE)
            {
            	activity.equalPrincipalSection.setVisibility(View.GONE);
            	activity.equalInstallmentSection.setVisibility(View.GONE);
            	HousingLoanActivity.calculate(activity);
            }
        }
    }
}
