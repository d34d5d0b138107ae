package com.dranevex.activity.housingloan;

import android.view.View;

/**
 * Applies a period choice for the "1" rate of the combined loan, with commercialRateInput and
 * rateDateView2.
 */
final class CommercialRateOptionConfirmClickListener
    implements android.view.View.OnClickListener
{

    final HousingLoanActivity activity;

    CommercialRateOptionConfirmClickListener(HousingLoanActivity activity)
    {
    	super();
        this.activity = activity;
    }

    @Override
    public final void onClick(View view)
    {
    	activity.datePopup2.dismiss();

        // Throws if the term text is not an integer.
        Integer val = Integer.parseInt(activity.termMonthsView.getText().toString());
        HousingLoanActivity.applyRateOption(activity.commercialRateInput, activity.rateDateView2, val, "1", true);
        // The date is compared with what CommercialRateOptionPopupClickListener stored. A change
        // hides the old rate and result.
        if(!activity.rateDateView2.getText().toString().equals(activity.pickerSelection))
        {
        	activity.rateSection.setVisibility(8);
        	activity.resultSection.setVisibility(8);
        }
    }
}
