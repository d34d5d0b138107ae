/*
 * Click handler that ends the housing-loan activity by calling finish on it.
 */
package com.dranevex.activity.housingloan;

import android.view.View;

final class FinishClickListener implements View.OnClickListener {
	final HousingLoanActivity activity;

	FinishClickListener(HousingLoanActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.finish();
	}
}
