/*
 * Bottom-bar handler on the settings screen. It starts TrainActivity, then logs a TCAgent event
 * whose label names the settings page as the source.
 */
package com.dranevex.activity;

import android.content.Intent;
import android.view.View;

import com.dranevex.activity.train.TrainActivity;
import com.tendcloud.tenddata.TCAgent;

final class SetTrainClickListener implements android.view.View.OnClickListener
{
	final SetActivity activity;
	
	public final void onClick(View view)
	{
		Intent intent = new Intent();
		intent.setClass(activity, TrainActivity.class);
		activity.startActivity(intent);
		TCAgent.onEvent(activity, "设置-贷款服务精选");
	}
	SetTrainClickListener(SetActivity activity)
	{
		this.activity = activity;
	}
}
