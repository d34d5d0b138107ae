/*
 * Shows TrainActivity's callDialog titled with the number that TrainCallClickListener dials;
 * TrainCallDialogDismissListener closes it without calling.
 */
package com.dranevex.activity.train;

import android.view.View;

final class TrainPhoneClickListener implements View.OnClickListener {

	final TrainActivity activity;

	TrainPhoneClickListener(final TrainActivity act) {
		this.activity = act;
	}

	@Override
	public final void onClick (final View v) {
		this.activity.callDialogTitle.setText("电话：4000000000");
		this.activity.callDialog.show();
	}
}
