/*
 * Logs an analytics event through TCAgent and starts RatingFirstActivity so the rating can be
 * taken again.
 */
package com.dranevex.activity.rating;

import android.content.Intent;
import android.view.View;

import com.tendcloud.tenddata.TCAgent;

final class RatingFinishRetryListener implements View.OnClickListener {

	final RatingFinishActivity activity;

	RatingFinishRetryListener(RatingFinishActivity _activity) {
		activity = _activity;
	}

	@Override
	public final void onClick(View v) {
		TCAgent.onEvent(activity, "贷款信用评级-评测结果-再试一次");
		Intent intent = new Intent();
		intent.setClass(activity, RatingFirstActivity.class);
		// Unlike the back-to-main listener, this path leaves stored preferences as they are.
		activity.startActivity(intent);
	}

}
