/*
 * Advances the rating flow: each click logs an analytics event through TCAgent, then starts
 * RatingSecondActivity with an explicit intent, leaving this activity on the back stack.
 */
package com.dranevex.activity.rating;

import android.content.Intent;
import android.view.View;

import com.tendcloud.tenddata.TCAgent;

final class NextStepClickListener implements View.OnClickListener{
	
	final RatingFirstActivity activity;
	
	NextStepClickListener(RatingFirstActivity activity){
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View v) {
		TCAgent.onEvent(activity, "贷款信用评级-基本信息-下一步");
		final Intent intent = new Intent();
		intent.setClass(activity, RatingSecondActivity.class);
		activity.startActivity(intent);
	}
}
