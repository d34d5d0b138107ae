/*
 * Close button of the city selector dialog; it dismisses the dialog and leaves the chosen city
 * unchanged.
 */
package com.dranevex.activity.train;

import android.view.View;

final class TrainDismissListener implements View.OnClickListener {

	final TrainActivity activity;

	TrainDismissListener(TrainActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View v) {
		this.activity.cityDialog.dismiss();
	}
}
