/*
 * Posted to the feedback screen's handler with the server reply. It closes the progress dialog and
 * shows the thanks or failure text in the shared result dialog.
 */
package com.dranevex.activity;

import android.app.Dialog;

final class FeedbackResultRunnable implements Runnable
{

	final FeedbackSubmitThread thread;
	
	private final Dialog dialog;
	private final String result;

	public final void run()
	{//实现dialog提交结果信息
		// Nothing is touched once the activity is finishing, so a late reply leaves a closing
		// screen alone.
		if (!thread.listener.activity.isFinishing())
		{
			dialog.dismiss();
			// Success requires exactly the reply {"success":0}; a null reply or any other text
			// shows the try-again message.
			if ((result != null) && (result.equals("{\"success\":0}")))
				thread.listener.activity.resultText.setText("亲，感谢你的支持！");
			else
				thread.listener.activity.resultText.setText("哎呀，提交失败了，待会再试一下吧！");
			thread.listener.activity.resultDialog.show();
		}
	}

	FeedbackResultRunnable(FeedbackSubmitThread thread,
			Dialog dialog, String result)
	{
		this.thread = thread;
		this.dialog = dialog;
		this.result = result;
	}
}
