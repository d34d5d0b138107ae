package com.dranevex.activity;

import android.view.View;

import com.dranevex.dialog.SizedDialog;

final class MainExitCancelListener implements android.view.View.OnClickListener
{
	final MainActivity activity;
	private final SizedDialog dialog;
	
	@Override
	public final void onClick(View paramView)
	{
		dialog.dismiss();
	}

	MainExitCancelListener(MainActivity mainActivity,SizedDialog paramDialog)
	{
		activity = mainActivity;
		dialog = paramDialog;
	}
}
