package com.dranevex.activity.rating;

import android.view.View;

/**
 * Cancel handler for ageDialog, which is shared by the age and degree pickers.
 */
final class DismissAgePickerClickListener implements View.OnClickListener{
	
	final RatingFirstActivity activity;
	
	DismissAgePickerClickListener(RatingFirstActivity activity){
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View v) {
		//取消
		activity.ageDialog.dismiss();
	}
}
