/*
 * Gives the settings screen's About row a pressed look. A press swaps its icon, text colour and
 * arrow to the highlighted resources, and a release or cancel restores the normal ones.
 */
package com.dranevex.activity;

import android.view.MotionEvent;
import android.view.View;

import com.dranevex.R;

final class SetAboutTouchListener implements android.view.View.OnTouchListener
{
	final SetActivity activity;
	
	public final boolean onTouch(View view, MotionEvent event)
	{
		if (event.getAction() == MotionEvent.ACTION_DOWN)
		  {
			activity.aboutLogo.setBackgroundResource(R.drawable.question_about_press);
			activity.aboutText.setTextColor(activity.getResources().getColor(R.color.white));
			activity.aboutDetail.setBackgroundResource(R.drawable.detail_press);
		  }
		  else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL)
		  {
			  activity.aboutLogo.setBackgroundResource(R.drawable.question_about);
			  activity.aboutText.setTextColor(activity.getResources().getColor(R.color.moretext));
			  activity.aboutDetail.setBackgroundResource(R.drawable.detail);
		  }
		  // Returning false leaves the event unconsumed, so the row's click listener still
		  // receives the tap.
		  return false;
	}
	
	SetAboutTouchListener(SetActivity activity)
	{
		this.activity = activity;
	}
}
