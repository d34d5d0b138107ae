/*
 * Recommended-apps row on the settings screen. It logs a TCAgent event and then opens
 * CompetitiveActivity with an explicit intent, leaving the settings screen on the back stack.
 */
package com.dranevex.activity;

import android.content.Intent;
import android.view.View;

import com.tendcloud.tenddata.TCAgent;

final class SetCompetitiveClickListener implements android.view.View.OnClickListener
{
	final SetActivity activity;
	
	public final void onClick(View view)
	{
		
		TCAgent.onEvent(activity, "精品推荐");
		Intent intent = new Intent();
		intent.setClass(activity, CompetitiveActivity.class);
		activity.startActivity(intent);	
	}
	SetCompetitiveClickListener(SetActivity activity)
	{
		this.activity = activity;
	}
}
