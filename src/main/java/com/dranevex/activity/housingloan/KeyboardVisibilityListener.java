/*
 * Callback that hides the housing-loan screen's bottom bar when given −3 and shows it again on −2.
 * Any other value leaves the bar as it is.
 */
package com.dranevex.activity.housingloan;

import android.view.View;

import com.dranevex.util.VisibilityCallback;

final class KeyboardVisibilityListener implements VisibilityCallback {
	final HousingLoanActivity activity;

	KeyboardVisibilityListener(HousingLoanActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onVisibilityChanged(int visibility) {
		switch (visibility) {
		case -3:
			activity.bottomBar.setVisibility(View.INVISIBLE);
			break;
		case -2:
			activity.bottomBar.setVisibility(View.VISIBLE);
			break;
		default:
			break;
		}
	}
}
