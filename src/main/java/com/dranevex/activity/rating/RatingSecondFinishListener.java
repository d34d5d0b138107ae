/*
 * Closes the property screen, going back to the activity beneath it.
 */
package com.dranevex.activity.rating;

import android.view.View;

final class RatingSecondFinishListener implements View.OnClickListener{

	final RatingSecondActivity activity;
	
	RatingSecondFinishListener(RatingSecondActivity _activity) {
		activity = _activity;
	}
	
	@Override
	public final void onClick(View v) {
		activity.finish();
	}

}
