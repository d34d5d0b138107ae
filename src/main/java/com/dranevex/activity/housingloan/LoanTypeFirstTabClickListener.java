package com.dranevex.activity.housingloan;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.dranevex.R;

/**
 * Selects loan type "1". Clicking the type that is already selected does nothing.
 */
final class LoanTypeFirstTabClickListener
    implements android.view.View.OnClickListener
{

    final HousingLoanActivity activity;

    LoanTypeFirstTabClickListener(HousingLoanActivity activity)
    {
    	super();
        this.activity = activity;
    }

    @Override
    public final void onClick(View view)
    {
        if(!activity.loanType.equals("1"))
        {
        	activity.optionButton3.setBackgroundResource(R.drawable.housingloan_btn_01_press);
        	activity.optionButton4.setBackgroundResource(R.drawable.housingloan_btn_02);
            activity.optionButton5.setBackgroundResource(R.drawable.housingloan_btn_03);
            activity.optionButton3.setTextColor(activity.getResources().getColor(R.color.white));
            activity.optionButton4.setTextColor(activity.getResources().getColor(R.color.moretext));
            activity.optionButton5.setTextColor(activity.getResources().getColor(R.color.moretext));
            // Rows 3 to 6 belong only to type "3", so they are hidden here.
            activity.rowItem3.setVisibility(8);
            activity.rowItem4.setVisibility(8);
            activity.rowItem5.setVisibility(8);
            activity.rowItem6.setVisibility(8);
            // Only one of rows 1 and 2 is visible, chosen by the repayment type.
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
            // loanType has to be set before refreshRate, because the call passes
            // activity.loanType.
            activity.loanType = "1";
            // Old rate and result sections are hidden because they were computed for a different
            // loan type.
            activity.rateSection.setVisibility(8);
            activity.resultSection.setVisibility(8);
            activity.termPopup.dismiss();
            activity.ratePopup.dismiss();
            activity.fundRatePopup.dismiss();
            activity.commercialRatePopup.dismiss();
            ((InputMethodManager)activity.getSystemService("input_method")).hideSoftInputFromWindow(activity.amountInput.getWindowToken(), 0);
            // Throws if the term text is not an integer.
            Integer val = Integer.parseInt(activity.termMonthsView.getText().toString());
            // The final false differs from the picker handlers, which pass true.
            HousingLoanActivity.applyRateOption(activity.rateInput, activity.rateOptionView, val, activity.loanType, false);
        }
    }
}
