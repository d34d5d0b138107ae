/*
 * Back button of the settings screen; it finishes SetActivity and does nothing else.
 */
package com.dranevex.activity;

import android.view.View;

final class SetBackClickListener implements android.view.View.OnClickListener
{
	final SetActivity activity;
	
	public final void onClick(View view)
	{
		activity.finish();
	}
	
	SetBackClickListener(SetActivity activity)
	{
		this.activity = activity;
	}
}
