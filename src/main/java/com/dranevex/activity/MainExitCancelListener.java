/*
 * Cancel button of the home screen's exit-confirm dialog; it only dismisses the dialog, so the
 * screen stays open.
 */
package com.dranevex.activity;

import android.view.View;

import com.dranevex.dialog.SizedDialog;

final class MainExitCancelListener implements android.view.View.OnClickListener
{
	final MainActivity activity;
	private final SizedDialog dialog;
	
	@Override
	public final void onClick(View view)
	{
		dialog.dismiss();
	}

	MainExitCancelListener(MainActivity activity,SizedDialog dialog)
	{
		this.activity = activity;
		this.dialog = dialog;
	}
}
