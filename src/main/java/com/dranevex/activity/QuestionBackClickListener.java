package com.dranevex.activity;

import android.view.View;

final class QuestionBackClickListener implements android.view.View.OnClickListener
{
	final QuestionActivity activity;
	
	@Override
	public final void onClick(View paramView)
	{
		activity.finish();
	}
	
	QuestionBackClickListener(QuestionActivity paramQuestionActivity)
	{
		activity = paramQuestionActivity;
	}
}
