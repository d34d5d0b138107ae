/*
 * Back button handler for the loan product screen; finishing the activity returns to the previous
 * screen.
 */
package com.dranevex.activity.train;

import android.view.View;

final class PeopleBackListener implements View.OnClickListener {

	final TrainPeopleActivity activity;

	PeopleBackListener(TrainPeopleActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View v) {
		this.activity.finish();
	}
}
