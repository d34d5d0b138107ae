/*
 * Switches the calculator to loan type "1", the single commercial loan, when its tab is tapped. It
 * marks the commercial tab as pressed and hides the combined-loan rows. It shows the price row for
 * the current entry mode, plus the ratio and single-rate rows. It then closes popups and the
 * keyboard and refreshes rateInput and rateOptionView for the current term. All of it is skipped
 * when the type is already "1". The flow mirrors FundLoanTabClickListener and differs only in the
 * tab styling and the type value.
 */
package com.dranevex.activity.housingloan;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.dranevex.R;

final class CommercialLoanTabClickListener
    implements android.view.View.OnClickListener
{

    final HousingLoanActivity activity;

    CommercialLoanTabClickListener(HousingLoanActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view)
    {
        // The step is skipped when "1" is already active, so a second tap leaves the rates and
        // results as they are.
        if(!activity.loanType.equals("1"))
        {
        	// The commercial tab gets the pressed drawable and white text, and the fund and
        	// combined tabs return to their normal look.
        	activity.commercialLoanButton.setBackgroundResource(R.drawable.housingloan_btn_01_press);
        	activity.fundLoanButton.setBackgroundResource(R.drawable.housingloan_btn_02);
            activity.combinedLoanButton.setBackgroundResource(R.drawable.housingloan_btn_03);
            activity.commercialLoanButton.setTextColor(activity.getResources().getColor(R.color.white));
            activity.fundLoanButton.setTextColor(activity.getResources().getColor(R.color.moretext));
            activity.combinedLoanButton.setTextColor(activity.getResources().getColor(R.color.moretext));
            // The fund and commercial rows belong only to type "3", so they are hidden here.
            activity.fundAmountRow.setVisibility(View.GONE);
            activity.fundRateRow.setVisibility(View.GONE);
            activity.commercialAmountRow.setVisibility(View.GONE);
            activity.commercialRateRow.setVisibility(View.GONE);
            // Only one of the two price rows is visible, chosen by the price entry mode.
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
            // The combined tab hides these three rows, and they are restored here for single-loan
            // entry.
            activity.priceEntryModeRow.setVisibility(View.VISIBLE);
            activity.loanRatioRow.setVisibility(View.VISIBLE);
            activity.rateRow.setVisibility(View.VISIBLE);
            // loanType has to be set before applyRateOption, because the call passes
            // activity.loanType.
            activity.loanType = "1";
            // Old result sections are hidden because they were computed for a different
            // loan type.
            activity.equalPrincipalSection.setVisibility(View.GONE);
            activity.equalInstallmentSection.setVisibility(View.GONE);
            // All four picker popups are closed, including the fund and commercial ones whose rows
            // were just hidden.
            activity.termPopup.dismiss();
            activity.ratePopup.dismiss();
            activity.fundRatePopup.dismiss();
            activity.commercialRatePopup.dismiss();
            ((InputMethodManager)activity.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(activity.amountInput.getWindowToken(), 0);
            // The term is parsed from termMonthsView, so that view must hold whole-number text or
            // parseInt throws.
            Integer termMonths = Integer.parseInt(activity.termMonthsView.getText().toString());
            // The tab handlers pass false as the last argument, while the rate confirm handlers
            // pass true.
            HousingLoanActivity.applyRateOption(activity.rateInput, activity.rateOptionView, termMonths, activity.loanType, false);
        }
    }
}
