/*
 * Starts MainActivity from TrainActivity with no flags, leaving TrainActivity on the back stack
 * since it is not finished.
 */
package com.dranevex.activity.train;

import android.content.Intent;
import android.view.View;

import com.dranevex.activity.MainActivity;

final class TrainToMainClickListener implements View.OnClickListener {

	final TrainActivity activity;

	TrainToMainClickListener(final TrainActivity act) {
		this.activity = act;
	}

	@Override
	public final void onClick (final View v) {
		Intent intent = new Intent();
		intent.setClass(this.activity, MainActivity.class);
		this.activity.startActivity(intent);
	}
}
