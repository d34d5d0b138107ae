/*
 * Back button handler for the news detail screen; finishing the activity returns to the screen
 * that launched it.
 */
package com.dranevex.activity.train;

import android.view.View;

final class DtlBackListener implements View.OnClickListener {

	final TraincompanyDtlActivity activity;

	DtlBackListener(TraincompanyDtlActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View v) {
		this.activity.finish();
	}
}
