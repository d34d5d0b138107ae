package com.dranevex.activity.housingloan;

import android.view.View;

/**
 * Cancels the term picker by putting back the saved picked values.
 */
final class RestoreClickListener implements View.OnClickListener {
	final HousingLoanActivity activity;

	RestoreClickListener(HousingLoanActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.termPopup.dismiss();
		// A null saved value leaves that view's text as it is.
		if(activity.pickedValue1!=null)
		activity.termValueView.setText(activity.pickedValue1);
		if(activity.pickedValue2!=null)
		activity.rateValueView.setText(activity.pickedValue2);
		if(activity.pickedValue3!=null)
		activity.termMonthsView.setText(activity.pickedValue3);
		// Non-numeric saved values are ignored, and the picker is then left where it was.
		try{
        if(activity.pickedValue1!=null&&activity.pickedValue2!=null){
    		Integer displayYear = Integer.parseInt(activity.pickedValue1);
    		Integer displayMonth = Integer.parseInt(activity.pickedValue2);
    		activity.termPicker.setTerm(displayYear.intValue(), displayMonth.intValue());
        }
		}catch(Exception e){
			
		}
	}
}
