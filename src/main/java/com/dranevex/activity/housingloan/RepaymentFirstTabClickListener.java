package com.dranevex.activity.housingloan;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.dranevex.R;

/**
 * Selects repayment type "1". Clicking the type that is already selected does nothing.
 */
final class RepaymentFirstTabClickListener
    implements android.view.View.OnClickListener
{

    final HousingLoanActivity activity;

    RepaymentFirstTabClickListener(HousingLoanActivity activity)
    {
    	super();
        this.activity = activity;
    }

    @Override
    public final void onClick(View view)
    {
        if(!activity.repaymentType.equals("1"))
        {
        	activity.optionButton6.setBackgroundResource(R.drawable.housingloan_btn_04_press);
        	activity.optionButton7.setBackgroundResource(R.drawable.housingloan_btn_05);
        	activity.optionButton6.setTextColor(activity.getResources().getColor(R.color.white));
        	activity.optionButton7.setTextColor(activity.getResources().getColor(R.color.moretext));
        	// Row 1 is shown and row 2 hidden. The loan type handlers apply the same choice.
        	activity.rowItem1.setVisibility(0);
        	activity.rowItem2.setVisibility(8);
            // Results from the other repayment type no longer apply, so they are hidden below.
            activity.repaymentType = "1";
            activity.rateSection.setVisibility(8);
            activity.resultSection.setVisibility(8);
            // All popups close and the keyboard is hidden so no picker stays open on the new view.
            activity.termPopup.dismiss();
            activity.ratePopup.dismiss();
            activity.fundRatePopup.dismiss();
            activity.commercialRatePopup.dismiss();
            ((InputMethodManager)activity.getSystemService("input_method")).hideSoftInputFromWindow(activity.amountInput.getWindowToken(), 0);
        }
    }
}
