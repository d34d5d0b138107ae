/*
 * Click handler on an AboutActivity view: starts TrainActivity with an explicit intent, then
 * records a TCAgent event once the launch has been requested.
 */
package com.dranevex.activity;

import android.content.Intent;
import android.view.View;

import com.dranevex.activity.train.TrainActivity;
import com.tendcloud.tenddata.TCAgent;

final class AboutTrainClickListener implements android.view.View.OnClickListener
{
	final AboutActivity activity;
	
	@Override
	public final void onClick(View view)
	{
		Intent intent = new Intent();
		intent.setClass(this.activity, TrainActivity.class);
		this.activity.startActivity(intent);
		TCAgent.onEvent(this.activity, "关于本软件-贷款服务精选");
	}
	AboutTrainClickListener(AboutActivity activity)
	{
		this.activity = activity;
	}

}
