package com.dranevex.activity.housingloan;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.dranevex.R;

/**
 * Selects loan type "2". The view changes match type "1"; only the highlighted button and the type
 * code differ.
 */
final class LoanTypeSecondTabClickListener
    implements android.view.View.OnClickListener
{

    final HousingLoanActivity activity;

    LoanTypeSecondTabClickListener(HousingLoanActivity activity)
    {
    	super();
        this.activity = activity;
    }

    @Override
    public final void onClick(View view)
    {
        // Clicking the type that is already selected does nothing.
        if(!activity.loanType.equals("2"))
        {
        	activity.optionButton3.setBackgroundResource(R.drawable.housingloan_btn_01);
        	activity.optionButton4.setBackgroundResource(R.drawable.housingloan_btn_02_press);
        	activity.optionButton5.setBackgroundResource(R.drawable.housingloan_btn_03);
        	activity.optionButton3.setTextColor(activity.getResources().getColor(R.color.moretext));
        	activity.optionButton4.setTextColor(activity.getResources().getColor(R.color.white));
        	activity.optionButton5.setTextColor(activity.getResources().getColor(R.color.moretext));
        	// Rows 3 to 6 are used only by type "3".
        	activity.rowItem3.setVisibility(8);
        	activity.rowItem4.setVisibility(8);
        	activity.rowItem5.setVisibility(8);
        	activity.rowItem6.setVisibility(8);
            // Shows row 1 or row 2 depending on repaymentType, never both.
            if(activity.repaymentType.equals("1"))
            {
            	activity.rowItem1.setVisibility(0);
            	activity.rowItem2.setVisibility(8);
            } 
            else
            {
            	activity.rowItem1.setVisibility(8);
            	activity.rowItem2.setVisibility(0);
            }
            activity.rowItem7.setVisibility(0);
            activity.rowItem8.setVisibility(0);
            activity.rowItem9.setVisibility(0);
            // loanType must be "2" before refreshRate reads it below.
            activity.loanType = "2";
            // Results from another loan type are hidden.
            activity.rateSection.setVisibility(8);
            activity.resultSection.setVisibility(8);
            activity.termPopup.dismiss();
            activity.ratePopup.dismiss();
            activity.fundRatePopup.dismiss();
            activity.commercialRatePopup.dismiss();
            ((InputMethodManager)activity.getSystemService("input_method")).hideSoftInputFromWindow(activity.amountInput.getWindowToken(), 0);
            // Throws NumberFormatException if the term text is not numeric.
            Integer val = Integer.parseInt(activity.termMonthsView.getText().toString());
            // Recalculates the single rate shown in rateInput and rateOptionView for the new type.
            HousingLoanActivity.applyRateOption(activity.rateInput, activity.rateOptionView, val, activity.loanType, false);
        }
    }
}
