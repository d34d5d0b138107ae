/*
 * Cancels the term popup. It dismisses the popup, restores the years, extra-months and
 * total-months views from the activity's saved values, then moves the picker back to the saved
 * year and month.
 */
package com.dranevex.activity.housingloan;

import android.view.View;

final class TermCancelClickListener implements View.OnClickListener {
	final HousingLoanActivity activity;

	TermCancelClickListener(HousingLoanActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.termPopup.dismiss();
		// Each view is restored only if its saved value is non-null, so a view without a saved
		// value keeps what the popup put there.
		if(activity.savedTermYears!=null)
		activity.termYearsView.setText(activity.savedTermYears);
		if(activity.savedTermExtraMonths!=null)
		activity.termExtraMonthsView.setText(activity.savedTermExtraMonths);
		if(activity.savedTermMonths!=null)
		activity.termMonthsView.setText(activity.savedTermMonths);
		// Non-numeric saved values make parseInt throw. The exception is swallowed, so the picker
		// keeps its position while the text views are already restored.
		try{
        if(activity.savedTermYears!=null&&activity.savedTermExtraMonths!=null){
    		Integer displayYear = Integer.parseInt(activity.savedTermYears);
    		Integer displayMonth = Integer.parseInt(activity.savedTermExtraMonths);
    		activity.termPicker.setTerm(displayYear.intValue(), displayMonth.intValue());
        }
		}catch(Exception e){
			
		}
	}
}
