/*
 * Gives the settings screen's recommended-apps row a pressed look. A press switches its icon, text
 * colour and arrow to the highlighted resources, and a release or cancel switches them back.
 */
package com.dranevex.activity;

import android.view.MotionEvent;
import android.view.View;

import com.dranevex.R;

final class SetCompetitiveTouchListener implements android.view.View.OnTouchListener
{
	final SetActivity activity;
	
	public final boolean onTouch(View view, MotionEvent event)
	{
		if (event.getAction() == MotionEvent.ACTION_DOWN)
		  {
			  activity.competitiveIcon.setBackgroundResource(R.drawable.competitive_press);
			  activity.competitiveText.setTextColor(activity.getResources().getColor(R.color.white));
			  activity.competitiveDetail.setBackgroundResource(R.drawable.detail_press);
		  }
		  else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL)
		  {
			  activity.competitiveIcon.setBackgroundResource(R.drawable.competitive);
			  activity.competitiveText.setTextColor(activity.getResources().getColor(R.color.moretext));
			  activity.competitiveDetail.setBackgroundResource(R.drawable.detail);
		  }
		  // Returning false leaves the event unconsumed, so the click listener on the same row
		  // still fires.
		  return false;
	}
	SetCompetitiveTouchListener(SetActivity activity)
	{
		this.activity = activity;
	}
}
