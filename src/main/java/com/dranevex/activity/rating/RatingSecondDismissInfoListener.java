/*
 * Hides the property screen's question dialog; it stays a field of the activity and can be shown
 * again.
 */
package com.dranevex.activity.rating;

import android.view.View;

final class RatingSecondDismissInfoListener implements View.OnClickListener{

	final RatingSecondActivity activity;
	
	RatingSecondDismissInfoListener(RatingSecondActivity _activity) {
		activity = _activity;
	}
	
	@Override
	public final void onClick(View v) {
		activity.questionDialog.dismiss();
	}

}
