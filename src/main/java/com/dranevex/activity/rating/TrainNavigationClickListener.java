/*
 * Opens TrainActivity from the rating finish page and then logs a TCAgent event with a fixed
 * Chinese label. The finish page is not closed, so the back key returns to it.
 */
package com.dranevex.activity.rating;

import android.content.Intent;
import android.view.View;

import com.dranevex.activity.train.TrainActivity;
import com.tendcloud.tenddata.TCAgent;

final class TrainNavigationClickListener implements View.OnClickListener {
	final RatingFinishActivity finishActivity;

	TrainNavigationClickListener(RatingFinishActivity activity) {
		this.finishActivity = activity;
	}

	@Override
	public final void onClick(View v) {
		Intent intent = new Intent();
		intent.setClass(this.finishActivity, TrainActivity.class);
		this.finishActivity.startActivity(intent);
		TCAgent.onEvent(this.finishActivity, "贷款信用评级结果-贷款服务精选");
	}
}
