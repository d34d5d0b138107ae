/*
 * Hides the result screen's rating dialog; it stays a field of the activity, so
 * RatingFinishShowLimitListener can show it again.
 */
package com.dranevex.activity.rating;

import android.view.View;

final class RatingFinishDismissLimitListener implements View.OnClickListener{

	final RatingFinishActivity activity;

	RatingFinishDismissLimitListener(RatingFinishActivity _activity) {
		activity = _activity;
	}
	
	@Override
	public final void onClick(View v) {
		activity.ratingDialog.dismiss();
	}

}
