/*
 * Shows TrainActivity's prebuilt cityDialog; this listener only displays it and keeps no state of
 * its own.
 */
package com.dranevex.activity.train;

import android.view.View;

final class TrainShowDialogClickListener implements View.OnClickListener {

	final TrainActivity activity;

	TrainShowDialogClickListener(final TrainActivity act) {
		this.activity = act;
	}

	@Override
	public final void onClick (final View v) {
		this.activity.cityDialog.show();
	}
}
