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
		HttpClient.getInstance();

		String respons = HttpClient.submitFeedback(id, feedback, qq);
		listener.activity.handler.post(new FeedbackResultRunnable(this, dialog,respons));
	}
	
	FeedbackSubmitThread(FeedbackSubmitListener submitListener,
			String paramString1, String paramString2, String paramString3,
			Dialog paramDialog)
	{
		listener = submitListener;
		id = paramString1;
		feedback = paramString2;
		qq = paramString3;
		dialog = paramDialog;
	}
}
