package com.dranevex.activity.housingloan;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.dranevex.R;

/**
 * Selects loan type "3", which uses two rates. Rows 3 to 6 are shown and the single-loan rows 1, 2
 * and 7 to 9 are hidden.
 */
final class LoanTypeThirdTabClickListener
    implements android.view.View.OnClickListener
{

    final HousingLoanActivity activity;

    LoanTypeThirdTabClickListener(HousingLoanActivity activity)
    {
    	super();
        this.activity = activity;
    }

    @Override
    public final void onClick(View view)
    {
        // Clicking the type that is already selected does nothing.
        if(!activity.loanType.equals("3"))
        {
        	activity.optionButton3.setBackgroundResource(R.drawable.housingloan_btn_01);
        	activity.optionButton4.setBackgroundResource(R.drawable.housingloan_btn_02);
        	activity.optionButton5.setBackgroundResource(R.drawable.housingloan_btn_03_press);
        	activity.optionButton3.setTextColor(activity.getResources().getColor(R.color.moretext));
        	activity.optionButton4.setTextColor(activity.getResources().getColor(R.color.moretext));
        	activity.optionButton5.setTextColor(activity.getResources().getColor(R.color.white));
        	activity.rowItem3.setVisibility(0);
        	activity.rowItem4.setVisibility(0);
        	activity.rowItem5.setVisibility(0);
        	activity.rowItem6.setVisibility(0);
        	// Rows 1 and 2 are hidden regardless of repaymentType while type "3" is active.
        	activity.rowItem1.setVisibility(8);
        	activity.rowItem2.setVisibility(8);
        	activity.rowItem7.setVisibility(8);
        	activity.rowItem8.setVisibility(8);
        	activity.rowItem9.setVisibility(8);
            // Set before the rate refreshes, matching the other type handlers.
            activity.loanType = "3";
            // Results computed for the previous type are hidden.
            activity.rateSection.setVisibility(8);
            activity.resultSection.setVisibility(8);
            activity.termPopup.dismiss();
            activity.ratePopup.dismiss();
            activity.fundRatePopup.dismiss();
            activity.commercialRatePopup.dismiss();
            ((InputMethodManager)activity.getSystemService("input_method")).hideSoftInputFromWindow(activity.amountInput.getWindowToken(), 0);
            // Throws if the term text is not an integer.
            Integer val = Integer.parseInt(activity.termMonthsView.getText().toString());
            // Refreshes both rates: fundRateInput with type "2" and commercialRateInput with type
            // "1".
            HousingLoanActivity.applyRateOption(activity.fundRateInput, activity.fundRateOptionView, val, "2", false);
            HousingLoanActivity.applyRateOption(activity.commercialRateInput, activity.commercialRateOptionView, val, "1", false);
        }
    }
}
