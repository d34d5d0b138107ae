/*
 * Click handler for the feedback screen's bottom bar. It starts TrainActivity, then logs a TCAgent
 * event whose label names the feedback page as the source.
 */
package com.dranevex.activity;

import android.content.Intent;
import android.view.View;

import com.dranevex.activity.train.TrainActivity;
import com.tendcloud.tenddata.TCAgent;

final class QuestionTrainClickListener implements android.view.View.OnClickListener
{
	final QuestionActivity activity;
	
	@Override
	public final void onClick(View view)
	{
		Intent intent = new Intent();
		intent.setClass(this.activity, TrainActivity.class);
		this.activity.startActivity(intent);
		TCAgent.onEvent(this.activity, "问题反馈-贷款服务精选");
	}
	
	QuestionTrainClickListener(QuestionActivity activity)
	{
		this.activity = activity;
	}
}
