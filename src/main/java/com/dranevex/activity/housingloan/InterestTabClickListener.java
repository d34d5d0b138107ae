package com.dranevex.activity.housingloan;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.dranevex.R;

/**
 * Switches to the interest tab. Clicking the tab that is already active does nothing.
 */
final class InterestTabClickListener
    implements android.view.View.OnClickListener
{

    final HousingLoanActivity activity;

    InterestTabClickListener(HousingLoanActivity activity)
    {
    	super();
        this.activity = activity;
    }

    @Override
    public final void onClick(View view)
    {
        // tabType holds a string, so it is compared with equals() and not ==.
        if(!activity.tabType.equals("interest"))
        {
        	activity.optionButton1.setBackgroundResource(R.drawable.housingloan_01);
        	activity.optionButton2.setBackgroundResource(R.drawable.housingloan_02_press);
        	activity.optionButton1.setTextColor(activity.getResources().getColor(R.color.text));
        	activity.optionButton2.setTextColor(activity.getResources().getColor(R.color.white));
            activity.tabType = "interest";
            activity.termPopup.dismiss();
            activity.ratePopup.dismiss();
            activity.fundRatePopup.dismiss();
            activity.commercialRatePopup.dismiss();
            ((InputMethodManager)activity.getSystemService("input_method")).hideSoftInputFromWindow(activity.amountInput.getWindowToken(), 0);
            // 0 is View.VISIBLE. The calculation is reset only when earlier output is on screen,
            // and the sections are hidden before the reset runs.
            if(activity.rateSection.getVisibility() == 0 || activity.resultSection.getVisibility() == 0)
            {
            	activity.rateSection.setVisibility(8);
            	activity.resultSection.setVisibility(8);
            	HousingLoanActivity.calculate(activity);
            }
        }
    }
}
