package com.dranevex.activity.rating;

import android.view.View;

/**
 * Cancel button handler for marryDialog, which hosts the marriage-status list.
 */
final class DismissMarryStatusPickerClickListener implements View.OnClickListener{
	
	final RatingFirstActivity activity;
	
	DismissMarryStatusPickerClickListener(RatingFirstActivity activity){
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View v) {
		//取消
		activity.marryDialog.dismiss();
	}
}
