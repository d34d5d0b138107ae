/*
 * Feedback row on the settings screen. It logs a TCAgent event and then opens QuestionActivity
 * with an explicit intent, keeping the settings screen beneath it.
 */
package com.dranevex.activity;

import android.content.Intent;
import android.view.View;

import com.tendcloud.tenddata.TCAgent;

final class SetQuestionClickListener implements android.view.View.OnClickListener
{
	final SetActivity activity;
	
	public final void onClick(View view)
	{ 
		TCAgent.onEvent(activity, "问题反馈");
		Intent intent = new Intent();
		intent.setClass(activity,QuestionActivity.class);
		activity.startActivity(intent);
	}
	
	SetQuestionClickListener(SetActivity activity)
	{
		this.activity = activity;
	}
}
