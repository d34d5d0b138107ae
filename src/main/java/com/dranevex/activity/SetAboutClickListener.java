/*
 * About row on the settings screen: logs a TCAgent event first and then opens AboutActivity, the
 * reverse of the order the bottom-bar handlers use.
 */
package com.dranevex.activity;

import android.content.Intent;
import android.view.View;

import com.tendcloud.tenddata.TCAgent;

final class SetAboutClickListener implements android.view.View.OnClickListener
{
	final SetActivity activity;
	
	public final void onClick(View view)
	{
		TCAgent.onEvent(activity, "关于本软件");
		Intent intent = new Intent();
		intent.setClass(activity,AboutActivity.class);
		activity.startActivity(intent);
	}
	
	SetAboutClickListener(SetActivity activity)
	{
		this.activity = activity;
	}
}
