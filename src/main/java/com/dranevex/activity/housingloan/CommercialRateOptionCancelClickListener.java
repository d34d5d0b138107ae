package com.dranevex.activity.housingloan;

import android.view.View;

/**
 * Cancel for datePopup2: closes it and sets datePicker2 to the date stored when it opened.
 */
final class CommercialRateOptionCancelClickListener
    implements android.view.View.OnClickListener
{

    final HousingLoanActivity activity;

    CommercialRateOptionCancelClickListener(HousingLoanActivity activity)
    {
    	super();
        this.activity = activity;
    }

    @Override
    public final void onClick(View view)
    {
    	activity.datePopup2.dismiss();
        // Depends on pickerSelection, which CommercialRateOptionPopupClickListener sets and all
        // pickers share.
        activity.datePicker2.setSelectedValue(activity.pickerSelection);
    }
}
