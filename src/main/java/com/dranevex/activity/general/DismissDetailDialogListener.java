/*
 * Click handler that dismisses the question dialog owned by the detail screen it was built with.
 */
package com.dranevex.activity.general;

import android.view.View;
import android.view.View.OnClickListener;

final class DismissDetailDialogListener implements OnClickListener {
	final GeneralDtlActivity activity;

	DismissDetailDialogListener(GeneralDtlActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		activity.questionDialog.dismiss();
	}
}
