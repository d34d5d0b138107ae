/*
 * Sends one application to the server in the background and hands the raw response, possibly null,
 * to TrainSubmitResultRunnable on the activity's handler, so all dialog work happens on the UI
 * thread.
 */
package com.dranevex.activity.train;

import android.app.Dialog;

import com.dranevex.net.HttpClient;

/**
 * 这个线程，起到的作用是等待提交申请的信息返回
 */
final class TrainSubmitThread extends Thread {

	private final String macAddress;
	private final String name;
	private final String city;
	private final String phone;
	private final Dialog progressDialog;
	/**
	 * The click listener that started this thread; its activity field reaches the Activity's
	 * handler.
	 */
	final TrainSubmitClickListener listener;

	TrainSubmitThread(final TrainSubmitClickListener listener, String macAddress, String name,
			String city, String phone, Dialog progressDialog) {
		this.listener = listener;
		this.macAddress = macAddress;
		this.phone = phone;
		this.name = name;
		this.city = city;
		this.progressDialog = progressDialog;
	}


	@Override
	public final void run() {

		// A blocking network call, which is why it runs in this thread rather than in the click
		// handler.
		String result = HttpClient.submitApplication(this.macAddress, this.name, this.city, this.phone);

		this.listener.activity.handler.post(new TrainSubmitResultRunnable(this, this.progressDialog,
				result));
	}
}
