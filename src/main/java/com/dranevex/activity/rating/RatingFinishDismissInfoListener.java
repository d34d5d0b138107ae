/*
 * Hides the result screen's question dialog; the dialog stays a field of the activity, so
 * RatingFinishShowInfoListener can show it again.
 */
package com.dranevex.activity.rating;

import android.view.View;

final class RatingFinishDismissInfoListener implements View.OnClickListener{

	final RatingFinishActivity activity;

	RatingFinishDismissInfoListener(RatingFinishActivity _activity) {
		activity = _activity;
	}
	
	@Override
	public final void onClick(View v) {
		activity.questionDialog.dismiss();
	}

}
