package com.dranevex.activity.housingloan;

import android.view.View;

/**
 * Cancel button of the rate popup. Closes the popup and sets the picker to the value stored in
 * savedRateOption.
 */
final class RateOptionCancelClickListener
    implements android.view.View.OnClickListener
{

    final HousingLoanActivity activity;

    RateOptionCancelClickListener(HousingLoanActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view)
    {
    	// Unlike the term cancel, the rate text itself is not put back; only the picker selection
    	// is reset.
    	activity.ratePopup.dismiss();
        // savedRateOption is set when the rate popup opens, so this value must have been stored
        // before cancel can work.
        activity.ratePicker.setSelectedValue(activity.savedRateOption);
    }
}
