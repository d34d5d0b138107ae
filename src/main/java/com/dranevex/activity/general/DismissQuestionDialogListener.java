/*
 * Click handler that dismisses the GeneralActivity question dialog, the one the help listeners
 * fill with a title and text before showing it.
 */
package com.dranevex.activity.general;

import android.view.View;
import android.view.View.OnClickListener;

final class DismissQuestionDialogListener implements OnClickListener {
	final GeneralActivity activity;

	DismissQuestionDialogListener(GeneralActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		activity.questionDialog.dismiss();
	}
}
