/*
 * Gives the settings screen's feedback row a pressed look. A press switches its logo, text colour
 * and arrow to the highlighted resources, and a release or cancel restores the normal ones.
 */
package com.dranevex.activity;

import android.view.MotionEvent;
import android.view.View;

import com.dranevex.R;

final class SetQuestionTouchListener implements android.view.View.OnTouchListener
{
	final SetActivity activity;
	
	public final boolean onTouch(View view, MotionEvent event)
	{
		if (event.getAction() == MotionEvent.ACTION_DOWN)
		  {
		    activity.questionLogo.setBackgroundResource(R.drawable.question_logo_press);
		    activity.questionText.setTextColor(activity.getResources().getColor(R.color.white));
		    activity.questionDetail.setBackgroundResource(R.drawable.detail_press);
		  }
		  else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL)
		  {
			  activity.questionLogo.setBackgroundResource(R.drawable.question_logo);
			  activity.questionText.setTextColor(activity.getResources().getColor(R.color.moretext));
			  activity.questionDetail.setBackgroundResource(R.drawable.detail);
		  }
		  // Returning false leaves the event unconsumed, so SetQuestionClickListener on the same
		  // row still gets the click.
		  return false;
	}
	
	SetQuestionTouchListener(SetActivity activity)
	{
		this.activity = activity;
	}
}
