/*
 * Confirm handler for the failure dialog built by ErrorDialogRunnable; it dismisses the dialog,
 * then finishes the result activity held by the request thread.
 */
package com.dranevex.activity.rating;

import android.view.View;

import com.dranevex.dialog.SizedDialog;

final class CloseErrorDialogClickListener implements View.OnClickListener{
	
	final ErrorDialogRunnable runnable;
	private final SizedDialog dialog;
	
	CloseErrorDialogClickListener(ErrorDialogRunnable runnable, SizedDialog dialog){
		this.runnable = runnable;
		this.dialog = dialog;
	}
	
	@Override
	public final void onClick(View v) {
	     dialog.dismiss();
	     runnable.task.activity.finish();
        }
}
