/*
 * Cancel button of the call dialog on the loan product screen; it only closes the dialog and dials
 * nothing.
 */
package com.dranevex.activity.train;

import android.view.View;

final class PeopleCancelListener implements View.OnClickListener {

	final TrainPeopleActivity activity;

	PeopleCancelListener(TrainPeopleActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View v) {
		this.activity.callDialog.dismiss();
	}

}
