/*
 * Scrolls TrainCompanyActivity's scroll view to its top edge when run; FOCUS_UP moves all the way
 * to the top rather than one page.
 */
package com.dranevex.activity.train;

import android.widget.ScrollView;

final class TrainCompanyScrollRunnable implements Runnable {

	final TrainCompanyActivity activity;

	TrainCompanyScrollRunnable (final TrainCompanyActivity act) {
		this.activity = act;
	}

	@Override
	public final void run() {
		this.activity.scrollView.fullScroll(ScrollView.FOCUS_UP);
	}
}
