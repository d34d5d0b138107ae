package com.dranevex.activity.housingloan;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.dranevex.R;

/**
 * Selects repayment type "2". Clicking the type that is already selected does nothing.
 */
final class RepaymentSecondTabClickListener
    implements android.view.View.OnClickListener
{

    final HousingLoanActivity activity;

    RepaymentSecondTabClickListener(HousingLoanActivity activity)
    {
    	super();
        this.activity = activity;
    }

    @Override
    public final void onClick(View view)
    {
        if(!activity.repaymentType.equals("2"))
        {
        	activity.optionButton6.setBackgroundResource(R.drawable.housingloan_btn_04);
        	activity.optionButton7.setBackgroundResource(R.drawable.housingloan_btn_05_press);
        	activity.optionButton6.setTextColor(activity.getResources().getColor(R.color.moretext));
        	activity.optionButton7.setTextColor(activity.getResources().getColor(R.color.white));
        	// Row 2 is shown and row 1 hidden. The loan type handlers apply the same choice for
        	// "2".
        	activity.rowItem1.setVisibility(8);
        	activity.rowItem2.setVisibility(0);
            // Set before the sections are hidden. The rate itself is not recalculated, because
            // only the repayment layout changes.
            activity.repaymentType = "2";
            // Results computed for the other repayment type are hidden.
            activity.rateSection.setVisibility(8);
            activity.resultSection.setVisibility(8);
            // All popups close and the keyboard is hidden.
            activity.termPopup.dismiss();
            activity.ratePopup.dismiss();
            activity.fundRatePopup.dismiss();
            activity.commercialRatePopup.dismiss();
            ((InputMethodManager)activity.getSystemService("input_method")).hideSoftInputFromWindow(activity.amountInput.getWindowToken(), 0);
        }
    }
}
