/*
 * Click handler that finishes the GeneralDtlActivity it was built with, closing that screen.
 */
package com.dranevex.activity.general;

import android.view.View;
import android.view.View.OnClickListener;

final class CloseActivityListener implements OnClickListener {
	final GeneralDtlActivity activity;

	CloseActivityListener(GeneralDtlActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		activity.finish();
	}
}
