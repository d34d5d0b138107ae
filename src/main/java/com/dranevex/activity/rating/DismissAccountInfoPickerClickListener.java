/*
 * Cancel handler for cityDialog; it closes the household-registration picker without touching the
 * text or preferences that a pick would set.
 */
package com.dranevex.activity.rating;

import android.view.View;

final class DismissAccountInfoPickerClickListener implements View.OnClickListener{
	
	final RatingFirstActivity activity;
	
	DismissAccountInfoPickerClickListener(RatingFirstActivity activity){
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View v) {
		//取消
		activity.cityDialog.dismiss();
	}
}
