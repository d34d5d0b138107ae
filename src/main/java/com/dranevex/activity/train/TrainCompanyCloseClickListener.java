/*
 * Closes TrainCompanyActivity by finishing it, which returns to whatever activity is below it on
 * the back stack.
 */
package com.dranevex.activity.train;

import android.view.View;

final class TrainCompanyCloseClickListener implements View.OnClickListener {

	final TrainCompanyActivity activity;

	TrainCompanyCloseClickListener (final TrainCompanyActivity act) {
		this.activity = act;
	}

	@Override
	public final void onClick (final View v) {
		this.activity.finish();
	}

}
