/*
 * Closes TrainActivity's messageDialog, the one that TrainSubmitResultRunnable fills with the
 * submission outcome.
 */
package com.dranevex.activity.train;

import android.view.View;

final class TrainDismissClickListener implements View.OnClickListener {

	final TrainActivity activity;

	TrainDismissClickListener(final TrainActivity act) {
		this.activity = act;
	}

	@Override
	public final void onClick(final View v) {
		this.activity.messageDialog.dismiss();
	}
}
