/*
 * Click handler that dismisses the housing-loan screen's selector dialog and keeps no state beyond
 * the activity reference.
 */
package com.dranevex.activity.housingloan;

import android.view.View;

final class DismissClickListener implements View.OnClickListener {
	final HousingLoanActivity activity;

	DismissClickListener(HousingLoanActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.selectorDialog.dismiss();
	}
}
