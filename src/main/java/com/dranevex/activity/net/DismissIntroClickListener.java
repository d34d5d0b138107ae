/*
 * Closes NetActivity's question dialog when clicked; it only dismisses it and leaves the text set
 * by ShowIntroClickListener in place.
 */
package com.dranevex.activity.net;

import android.view.View;

final class DismissIntroClickListener implements View.OnClickListener {
	final NetActivity activity;

	DismissIntroClickListener(NetActivity netActivity) {
		this.activity = netActivity;
	}

	@Override
	public final void onClick(View v) {
		this.activity.questionDialog.dismiss();
	}
}
