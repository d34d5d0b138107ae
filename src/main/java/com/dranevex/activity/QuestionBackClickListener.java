/*
 * Back button of the feedback screen; it finishes the activity and returns to the screen beneath
 * it.
 */
package com.dranevex.activity;

import android.view.View;

final class QuestionBackClickListener implements android.view.View.OnClickListener
{
	final QuestionActivity activity;
	
	@Override
	public final void onClick(View view)
	{
		activity.finish();
	}
	
	QuestionBackClickListener(QuestionActivity activity)
	{
		this.activity = activity;
	}
}
