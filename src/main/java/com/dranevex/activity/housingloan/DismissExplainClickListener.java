/*
 * Closes questionDialog, the same dialog that ShowExplainClickListener fills and shows.
 */
package com.dranevex.activity.housingloan;

import android.view.View;

final class DismissExplainClickListener implements View.OnClickListener {
	
	final HousingLoanActivity activity;
	
	DismissExplainClickListener(HousingLoanActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.questionDialog.dismiss();
	}
}
