/*
 * Submit-button handler for the feedback screen. It reads the message and QQ fields, hides the
 * keyboard, validates, and then starts a FeedbackSubmitThread behind a progress dialog. That
 * thread later posts the outcome back through the activity's handler.
 */
package com.dranevex.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.dranevex.util.AppUtils;
import com.tendcloud.tenddata.TCAgent;

final class FeedbackSubmitListener implements android.view.View.OnClickListener
{
	final QuestionActivity activity;
	
	@Override
	public final void onClick(View view)
	{
		String content = activity.feedbackEdit.getText().toString();
		String qq = activity.qqEdit.getText().toString();
		InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);   
		imm.hideSoftInputFromWindow(activity.feedbackEdit.getWindowToken(), 0); 
		try
		{
			// Pauses 200 ms on the calling thread after the keyboard is hidden and before
			// validation can show a dialog.
			Thread.sleep(200L);
		}
		catch (InterruptedException e)
		{
			e.printStackTrace();
		}

		// Invalid input stops here; validateInput has already put the error text in the result
		// dialog.
		if (!activity.validateInput(content, qq))
		{
			return;
		}
		
		TCAgent.onEvent(activity, "问题反馈-提交");
		String id = AppUtils.getClientId(activity);
		ProgressDialog dialog = ProgressDialog.show(activity, "提示",
				"正在提交......                     ");
		// Without a client id no request is sent, and the progress dialog is closed at once with
		// no message.
		if (id != null)
			new FeedbackSubmitThread(this, id, content, qq, dialog).start();
		else
			dialog.dismiss();
	}
	
	FeedbackSubmitListener(QuestionActivity activity)
	{
		this.activity = activity;
	}
}
