package com.dranevex.activity.train;

import android.app.Dialog;

/**
 * 这个runnable起到的作用是，拿到提交申请后返回的结果，判断返回的结果是否是success， 然后酌情显示对话框，提示用户注意信息
 */
final class TrainSubmitResultRunnable implements Runnable {

	final TrainSubmitThread submitThread;
	private final Dialog progressDialog;
	private final String result;

	TrainSubmitResultRunnable(final TrainSubmitThread subThread, final Dialog progDialog,
			final String result) {
		this.submitThread = subThread;
		this.progressDialog = progDialog;
		this.result = result;

	}

	@Override
	public final void run() {
		// Dismissing or showing a dialog of a finishing Activity can throw, so the progress dialog is
		// closed and the outcome shown only while it is alive.
		if (!this.submitThread.listener.activity.isFinishing()) {
			this.progressDialog.dismiss();
			// 无论成功失败都通过信息提示对话框提示用户
			if (this.result != null) {
				// Success only if the body is exactly {"success":0}; any extra whitespace or field
				// counts as a failure.
				if (this.result.equals("{\"success\":0}")) {
					this.submitThread.listener.activity.messageText.setText("您的申请已提交成功，届时相关负责人会与您取得联系");
					this.submitThread.listener.activity.messageDialog.show();
				} else {
					this.submitThread.listener.activity.messageText.setText("提交失败了，再试一下吧！");
					this.submitThread.listener.activity.messageDialog.show();
				}
			} else {
				this.submitThread.listener.activity.messageText.setText("提交失败了，再试一下吧！");
				this.submitThread.listener.activity.messageDialog.show();
			}
		}
	}
}
