/*
 * Back button handler for the loan entry screen; finishing the activity returns to the previous
 * screen.
 */
package com.dranevex.activity.train;

import android.view.View;

final class TrainBackListener implements View.OnClickListener {

	final TrainActivity activity;

	TrainBackListener(TrainActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View v) {
		this.activity.finish();
	}
}
