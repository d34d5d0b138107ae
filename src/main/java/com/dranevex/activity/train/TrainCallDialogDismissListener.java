/*
 * Closes TrainActivity's callDialog without placing a call; it is the same dialog that
 * TrainCallClickListener dismisses after dialing.
 */
package com.dranevex.activity.train;

import android.view.View;

final class TrainCallDialogDismissListener implements View.OnClickListener {

	final TrainActivity activity;

	TrainCallDialogDismissListener(final TrainActivity act) {
		this.activity = act;
	}

	@Override
	public final void onClick(final View v) {
		this.activity.callDialog.dismiss();
	}

}
