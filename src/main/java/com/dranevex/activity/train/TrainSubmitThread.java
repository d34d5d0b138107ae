package com.dranevex.activity.train;

import android.app.Dialog;

import com.dranevex.net.HttpClient;

/**
 * 这个线程，起到的作用是等待提交申请的信息返回
 */
final class TrainSubmitThread extends Thread {

	/**
	 * All inputs are captured at construction, so later edits to the form do not change what is
	 * sent.
	 */
	private final String macAdress;
	private final String namePerson;
	private final String cityCtx;
	private final String phoneText;
	private final Dialog progressDialog;
	/**
	 * Despite its name, this holds the click listener; its activity field reaches the Activity's
	 * handler.
	 */
	final TrainSubmitClickListener activity;

	TrainSubmitThread(final TrainSubmitClickListener act, String macAdress, String nameCtx,
			String cityCtx, String phoneCtx, Dialog progressDialog) {
		this.activity = act;
		this.macAdress = macAdress;
		this.phoneText = phoneCtx;
		this.namePerson = nameCtx;
		this.cityCtx = cityCtx;
		this.progressDialog = progressDialog;
	}


	@Override
	public final void run() {

		HttpClient httpClient = HttpClient.getInstance();
		// A null result is passed through unchanged; TrainSubmitResultRunnable treats it as a
		// failure.
		String resultSub = httpClient.submitApplication(this.macAdress, this.namePerson, this.cityCtx, this.phoneText);

		// Views may only be touched on the UI thread, so the result goes through the Activity's
		// handler.
		this.activity.activity.handler.post(new TrainSubmitResultRunnable(this, this.progressDialog,
				resultSub));
	}
}
