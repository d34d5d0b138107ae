/*
 * Opens MonthlyActivity from NetActivity on a click through an explicit Intent. NetActivity is not
 * finished, so it stays below the new screen.
 */
package com.dranevex.activity.net;

import android.content.Intent;
import android.view.View;

final class NetOpenMonthlyListener implements View.OnClickListener {

	final NetActivity activity;

	NetOpenMonthlyListener(NetActivity netActivity) {
		activity = netActivity;
	};

	@Override
	public final void onClick(View v) {
		Intent intent = new Intent();
		intent.setClass(activity, MonthlyActivity.class);
		activity.startActivity(intent);

	}

}
