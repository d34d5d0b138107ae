/*
 * Finishes the NetActivity it was built with when the clicked view is tapped.
 */
package com.dranevex.activity.net;

import android.view.View;

final class NetFinishListener implements View.OnClickListener {
	final NetActivity activity;

	NetFinishListener(NetActivity netActivity) {
		activity = netActivity;
	};

	@Override
	public final void onClick(View v) {
		activity.finish();
	}
}
