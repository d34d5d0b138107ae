/*
 * Dismisses the activity's question dialog, which DayRateHelpListener fills and shows, when the
 * clicked view is tapped.
 */
package com.dranevex.activity.net;

import android.view.View;

final class DayCloseRateDialogListener implements View.OnClickListener {

	final DayActivity activity;

	DayCloseRateDialogListener(DayActivity dayActivity) {
		activity = dayActivity;
	};

	@Override
	public final void onClick(View v) {
		activity.questionDialog.dismiss();
	}
}
