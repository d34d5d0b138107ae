package com.dranevex.activity.housingloan;

import android.view.View;

/**
 * Cancel for fundRatePopup: closes it and sets fundRatePicker to the option stored when it opened.
 */
final class FundRateOptionCancelClickListener
    implements android.view.View.OnClickListener
{

    final HousingLoanActivity activity;

    FundRateOptionCancelClickListener(HousingLoanActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view)
    {
    	// fundRateInput and fundRateOptionView are left unchanged; only the picker selection is
    	// restored.
    	activity.fundRatePopup.dismiss();
        // savedRateOption is shared by all pickers, so only the value written by the most recent
        // open applies here.
        activity.fundRatePicker.setSelectedValue(activity.savedRateOption);
    }
}
