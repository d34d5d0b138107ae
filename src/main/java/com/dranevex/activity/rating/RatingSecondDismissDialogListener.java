/*
 * Hides the property screen's shared selection dialog without saving any choice or calling
 * checkFilled.
 */
package com.dranevex.activity.rating;

import android.view.View;

final class RatingSecondDismissDialogListener implements View.OnClickListener{

	final RatingSecondActivity activity;
	
	RatingSecondDismissDialogListener(RatingSecondActivity _activity) {
		activity = _activity;
	}
	
	@Override
	public final void onClick(View v) {
		activity.dialog.dismiss();
	}

}
