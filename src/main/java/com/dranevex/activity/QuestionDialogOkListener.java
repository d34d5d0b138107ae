/*
 * OK button of the feedback screen's shared result dialog; it dismisses the dialog, which stays
 * available for reuse.
 */
package com.dranevex.activity;

import android.view.View;

final class QuestionDialogOkListener implements android.view.View.OnClickListener
{
	final QuestionActivity activity;
	
	@Override
	public final void onClick(View view)
	{
		activity.resultDialog.dismiss();
	}
	
	QuestionDialogOkListener(QuestionActivity activity)
	{
		this.activity = activity;
	}
}
