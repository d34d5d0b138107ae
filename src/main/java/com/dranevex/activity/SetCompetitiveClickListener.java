package com.dranevex.activity;

import android.content.Intent;
import android.view.View;

import com.tendcloud.tenddata.TCAgent;

final class SetCompetitiveClickListener implements android.view.View.OnClickListener
{
	final SetActivity activity;
	
	public final void onClick(View paramView)
	{
		
		TCAgent.onEvent(activity, "精品推荐");
		Intent itn = new Intent();
		itn.setClass(activity, CompetitiveActivity.class);
		activity.startActivity(itn);	
	}
	SetCompetitiveClickListener(SetActivity paramSetActivity)
	{
		activity = paramSetActivity;
	}
}
