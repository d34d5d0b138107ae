/*
 * Home button on the feedback screen: starts MainActivity with a plain explicit intent, without
 * finishing this screen or setting intent flags.
 */
package com.dranevex.activity;

import android.content.Intent;
import android.view.View;

final class QuestionMainClickListener implements android.view.View.OnClickListener
{
	final QuestionActivity activity;
	
	@Override
	public final void onClick(View view)
	{
		Intent intent = new Intent();
		intent.setClass(activity, MainActivity.class);
		activity.startActivity(intent);
	}
	
	QuestionMainClickListener(QuestionActivity activity)
	{
		this.activity = activity;
	}
}
