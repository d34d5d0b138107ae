/*
 * Confirm handler for the failure dialog raised by ShowResultRunnable; it dismisses that dialog,
 * then finishes the activity reached through the runnable's request thread.
 */
package com.dranevex.activity.rating;

import android.view.View;

import com.dranevex.dialog.SizedDialog;

final class CloseDialogClickListener implements View.OnClickListener{
	
	final ShowResultRunnable runnable;
	private final SizedDialog dialog;
	
	CloseDialogClickListener(ShowResultRunnable runnable, SizedDialog dialog){
		this.runnable = runnable;
		this.dialog = dialog;
	}
	
	@Override
	public final void onClick(View v) {
	     dialog.dismiss();
	     runnable.task.activity.finish();
        }
}
