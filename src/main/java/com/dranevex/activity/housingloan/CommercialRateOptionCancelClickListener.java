package com.dranevex.activity.housingloan;

import android.view.View;

/**
 * Cancel for commercialRatePopup: closes it and sets commercialRatePicker to the option stored when
 * it opened.
 */
final class CommercialRateOptionCancelClickListener
    implements android.view.View.OnClickListener
{

    final HousingLoanActivity activity;

    CommercialRateOptionCancelClickListener(HousingLoanActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view)
    {
    	// Only the popup and the picker are touched here, so commercialRateInput and its option
    	// text stay as they were.
    	activity.commercialRatePopup.dismiss();
        // Depends on savedRateOption, which CommercialRateOptionPopupClickListener sets and all
        // pickers share.
        activity.commercialRatePicker.setSelectedValue(activity.savedRateOption);
    }
}
