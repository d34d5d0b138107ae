/*
 * Switches the calculator to the combined loan, type "3", when its tab is tapped. It restyles the
 * three loan tabs, shows the fund and commercial rows, and hides the price, ratio and single-rate
 * rows. It then hides earlier results, closes the pickers and keyboard, and refreshes both rates
 * for the current term. Everything is skipped when the type is already "3", so a repeated tap
 * changes nothing. It reads and writes shared fields of HousingLoanActivity, which the other loan
 * type tabs also set.
 */
package com.dranevex.activity.housingloan;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.dranevex.R;

/**
 * Selects loan type "3", which uses two rates. The fund and commercial rows are shown and the
 * single-loan rows are hidden.
 */
final class CombinedLoanTabClickListener
    implements android.view.View.OnClickListener
{

    final HousingLoanActivity activity;

    CombinedLoanTabClickListener(HousingLoanActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view)
    {
        // The guard keeps a repeated tap from hiding results already computed for type "3".
        if(!activity.loanType.equals("3"))
        {
        	// Only the combined tab gets its pressed drawable and white text, and the other two go
        	// back to their normal look.
        	activity.commercialLoanButton.setBackgroundResource(R.drawable.housingloan_btn_01);
        	activity.fundLoanButton.setBackgroundResource(R.drawable.housingloan_btn_02);
        	activity.combinedLoanButton.setBackgroundResource(R.drawable.housingloan_btn_03_press);
        	activity.commercialLoanButton.setTextColor(activity.getResources().getColor(R.color.moretext));
        	activity.fundLoanButton.setTextColor(activity.getResources().getColor(R.color.moretext));
        	activity.combinedLoanButton.setTextColor(activity.getResources().getColor(R.color.white));
        	activity.fundAmountRow.setVisibility(View.VISIBLE);
        	activity.fundRateRow.setVisibility(View.VISIBLE);
        	activity.commercialAmountRow.setVisibility(View.VISIBLE);
        	activity.commercialRateRow.setVisibility(View.VISIBLE);
        	// The price rows are hidden regardless of priceEntryMode while type "3" is active.
        	activity.totalPriceRow.setVisibility(View.GONE);
        	activity.unitPriceAreaRow.setVisibility(View.GONE);
        	activity.priceEntryModeRow.setVisibility(View.GONE);
        	activity.loanRatioRow.setVisibility(View.GONE);
        	activity.rateRow.setVisibility(View.GONE);
            activity.loanType = "3";
            // Schedules on screen were computed for the previous type, so both result sections are
            // hidden.
            activity.equalPrincipalSection.setVisibility(View.GONE);
            activity.equalInstallmentSection.setVisibility(View.GONE);
            // All four picker popups are closed, including ratePopup, whose row was just hidden.
            activity.termPopup.dismiss();
            activity.ratePopup.dismiss();
            activity.fundRatePopup.dismiss();
            activity.commercialRatePopup.dismiss();
            ((InputMethodManager)activity.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(activity.amountInput.getWindowToken(), 0);
            // The term is parsed from termMonthsView, so parseInt throws if that text is not a
            // whole number.
            Integer termMonths = Integer.parseInt(activity.termMonthsView.getText().toString());
            // Refreshes both rates: fundRateInput with type "2" and commercialRateInput with type
            // "1".
            HousingLoanActivity.applyRateOption(activity.fundRateInput, activity.fundRateOptionView, termMonths, "2", false);
            HousingLoanActivity.applyRateOption(activity.commercialRateInput, activity.commercialRateOptionView, termMonths, "1", false);
        }
    }
}
