package com.dranevex.activity.housingloan;

import android.view.View;

/**
 * Cancel for datePopup1: closes it and sets datePicker1 to the date stored when it opened.
 */
final class FundRateOptionCancelClickListener
    implements android.view.View.OnClickListener
{

    final HousingLoanActivity activity;

    FundRateOptionCancelClickListener(HousingLoanActivity activity)
    {
    	super();
        this.activity = activity;
    }

    @Override
    public final void onClick(View view)
    {
    	activity.datePopup1.dismiss();
        // pickerSelection is shared by all pickers, so only the value written by the most recent
        // open applies here.
        activity.datePicker1.setSelectedValue(activity.pickerSelection);
    }
}
