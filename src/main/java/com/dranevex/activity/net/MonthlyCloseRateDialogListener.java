/*
 * Dismisses the monthly activity's question dialog, which MonthlyRateHelpListener fills and shows,
 * whenever the clicked view is tapped.
 */
package com.dranevex.activity.net;

import android.view.View;

final class MonthlyCloseRateDialogListener implements View.OnClickListener {

	final MonthlyActivity activity;

	MonthlyCloseRateDialogListener(MonthlyActivity monthlyActivity) {
		activity = monthlyActivity;
	};

	@Override
	public final void onClick(View v) {
		activity.questionDialog.dismiss();
	}
}
