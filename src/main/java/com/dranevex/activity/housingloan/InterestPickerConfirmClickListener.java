package com.dranevex.activity.housingloan;

import android.view.View;

/**
 * Confirm button of the rate popup. Closes the popup and sets the picker to the value stored in
 * pickerSelection.
 */
final class InterestPickerConfirmClickListener
    implements android.view.View.OnClickListener
{

    final HousingLoanActivity activity;

    InterestPickerConfirmClickListener(HousingLoanActivity activity)
    {
    	super();
        this.activity = activity;
    }

    @Override
    public final void onClick(View view)
    {
    	activity.ratePopup.dismiss();
        // pickerSelection is set when the rate popup opens, so this value must have been stored
        // before confirm can work.
        activity.ratePicker.setSelectedValue(activity.pickerSelection);
    }
}
