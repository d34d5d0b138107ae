/*
 * Background thread that sends the feedback together with the client id and QQ number. It hands
 * the raw reply, which may be null, to FeedbackResultRunnable on the activity's handler, so the
 * dialog work runs on that handler's thread.
 */
package com.dranevex.activity;

import android.app.Dialog;

import com.dranevex.net.HttpClient;

final class FeedbackSubmitThread extends Thread
{
	final FeedbackSubmitListener listener;
	private final String id;
	private final String feedback;
	private final String qq;
	private final Dialog dialog;

	public final void run()
	{
		String response = HttpClient.submitFeedback(id, feedback, qq);
		listener.activity.handler.post(new FeedbackResultRunnable(this, dialog,response));
	}
	
	FeedbackSubmitThread(FeedbackSubmitListener submitListener,
			String id, String feedback, String qq,
			Dialog dialog)
	{
		listener = submitListener;
		this.id = id;
		this.feedback = feedback;
		this.qq = qq;
		this.dialog = dialog;
	}
}
