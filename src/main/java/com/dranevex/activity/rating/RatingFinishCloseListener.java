/*
 * Closes the rating result screen when its view is clicked.
 */
package com.dranevex.activity.rating;

import android.view.View;

final class RatingFinishCloseListener implements View.OnClickListener{

	final RatingFinishActivity activity;

	RatingFinishCloseListener(RatingFinishActivity _activity) {
		activity = _activity;
	}
	
	@Override
	public final void onClick(View v) {
		activity.finish();
	}

}
