/*
 * Switches the calculator to loan type "2", the single fund loan, when its tab is tapped. The flow
 * matches the commercial tab: it restyles the three tabs and hides the combined-loan rows. It
 * shows the row for the current price entry mode plus the ratio and rate rows, and hides old
 * results. It then closes popups and the keyboard and refreshes the single rate for the current
 * term. Nothing happens when the type is already "2".
 */
package com.dranevex.activity.housingloan;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.dranevex.R;

final class FundLoanTabClickListener
    implements android.view.View.OnClickListener
{

    final HousingLoanActivity activity;

    FundLoanTabClickListener(HousingLoanActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view)
    {
        // The guard on the current type keeps a repeated tap from clearing results computed for
        // "2".
        if(!activity.loanType.equals("2"))
        {
        	// Only the fund tab gets its pressed drawable and white text.
        	activity.commercialLoanButton.setBackgroundResource(R.drawable.housingloan_btn_01);
        	activity.fundLoanButton.setBackgroundResource(R.drawable.housingloan_btn_02_press);
        	activity.combinedLoanButton.setBackgroundResource(R.drawable.housingloan_btn_03);
        	activity.commercialLoanButton.setTextColor(activity.getResources().getColor(R.color.moretext));
        	activity.fundLoanButton.setTextColor(activity.getResources().getColor(R.color.white));
        	activity.combinedLoanButton.setTextColor(activity.getResources().getColor(R.color.moretext));
        	// The fund and commercial rows are used only by type "3".
        	activity.fundAmountRow.setVisibility(View.GONE);
        	activity.fundRateRow.setVisibility(View.GONE);
        	activity.commercialAmountRow.setVisibility(View.GONE);
        	activity.commercialRateRow.setVisibility(View.GONE);
            // Shows one of the two price rows depending on priceEntryMode, never both.
            if(activity.priceEntryMode.equals("1"))
            {
            	activity.totalPriceRow.setVisibility(View.VISIBLE);
            	activity.unitPriceAreaRow.setVisibility(View.GONE);
            } 
            else
            {
            	activity.totalPriceRow.setVisibility(View.GONE);
            	activity.unitPriceAreaRow.setVisibility(View.VISIBLE);
            }
            // These rows are hidden while type "3" is active and come back for a single loan.
            activity.priceEntryModeRow.setVisibility(View.VISIBLE);
            activity.loanRatioRow.setVisibility(View.VISIBLE);
            activity.rateRow.setVisibility(View.VISIBLE);
            // loanType must be "2" before applyRateOption reads it below.
            activity.loanType = "2";
            // Schedules on screen were computed for the previous type, so both sections are
            // hidden.
            activity.equalPrincipalSection.setVisibility(View.GONE);
            activity.equalInstallmentSection.setVisibility(View.GONE);
            activity.termPopup.dismiss();
            activity.ratePopup.dismiss();
            activity.fundRatePopup.dismiss();
            activity.commercialRatePopup.dismiss();
            ((InputMethodManager)activity.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(activity.amountInput.getWindowToken(), 0);
            // parseInt throws here if the term text is not a whole number.
            Integer termMonths = Integer.parseInt(activity.termMonthsView.getText().toString());
            // Recalculates the single rate shown in rateInput and rateOptionView for the new type.
            HousingLoanActivity.applyRateOption(activity.rateInput, activity.rateOptionView, termMonths, activity.loanType, false);
        }
    }
}
