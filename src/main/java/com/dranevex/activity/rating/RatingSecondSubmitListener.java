/*
 * Logs an analytics event through TCAgent and opens RatingFinishActivity with the answers saved so
 * far.
 */
package com.dranevex.activity.rating;

import android.content.Intent;
import android.view.View;

import com.tendcloud.tenddata.TCAgent;

final class RatingSecondSubmitListener implements View.OnClickListener{
	
	final RatingSecondActivity activity;

	RatingSecondSubmitListener(RatingSecondActivity _activity) {
		activity = _activity;
	}
	
	@Override
	public final void onClick(View v) {
		TCAgent.onEvent(activity, "贷款信用评级-提交评级");
		Intent intent = new Intent();
        intent.setClass(activity, RatingFinishActivity.class);
        // finish() is not called, so the property screen stays beneath the result screen and back
        // returns to it.
        activity.startActivity(intent);
	}

}
