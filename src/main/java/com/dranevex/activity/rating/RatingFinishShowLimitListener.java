/*
 * Opens the result screen's rating dialog and sets its title and body to a fixed note that the
 * credit limit shown is only a reference.
 */
package com.dranevex.activity.rating;

import android.view.View;

final class RatingFinishShowLimitListener implements View.OnClickListener{

	final RatingFinishActivity activity;

	RatingFinishShowLimitListener(RatingFinishActivity _activity) {
		activity = _activity;
	}
	
	@Override
	public final void onClick(View v) {
		activity.ratingDialog.show();
		activity.ratingDialogTitle.setText("参考信用额度");
		activity.ratingDialogText.setText("信用额度仅供参考，是指当前信用等级对应的最大额度，实际审批额度是人工审核的结果，可能会有一定的差异");
	}

}
