/*
 * Starts MainActivity from TrainCompanyActivity; no intent flags are set and the company page is
 * not finished, so it stays on the back stack.
 */
package com.dranevex.activity.train;

import android.content.Intent;
import android.view.View;

import com.dranevex.activity.MainActivity;

final class TrainCompanyToMainClickListener implements View.OnClickListener {

	final TrainCompanyActivity activity;

	TrainCompanyToMainClickListener (final TrainCompanyActivity act) {
		this.activity = act;
	}

	@Override
	public final void onClick (final View v) {
		Intent intent = new Intent();
		intent.setClass(this.activity, MainActivity.class);
		this.activity.startActivity(intent);
	}
}
