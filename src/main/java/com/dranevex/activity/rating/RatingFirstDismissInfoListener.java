/*
 * Close handler for the activity's questionDialog; it only dismisses the dialog and leaves all
 * form state as it is.
 */
package com.dranevex.activity.rating;

import android.view.View;

final class RatingFirstDismissInfoListener implements View.OnClickListener{
	
	final RatingFirstActivity activity;
	
	RatingFirstDismissInfoListener(RatingFirstActivity activity){
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View v) {
		activity.questionDialog.dismiss();
	}
}
