/*
 * Reads city, name and phone from TrainActivity's form, and once validateInput accepts them, logs
 * the submission, shows a modal progress dialog and starts TrainSubmitThread to send the data off
 * the UI thread. The thread posts TrainSubmitResultRunnable back, which dismisses that same
 * dialog.
 */
package com.dranevex.activity.train;

import android.app.ProgressDialog;
import android.view.View;

import com.dranevex.util.AppUtils;
import com.tendcloud.tenddata.TCAgent;

/**
 * 提交申请的点击事件，主要做的是对数据的验证，如果是合格的数据，就提交申请，然后对提交申请的触发做统计
 */
final class TrainSubmitClickListener implements View.OnClickListener {

	final TrainActivity activity;

	TrainSubmitClickListener(final TrainActivity act) {
		this.activity = act;
	}

	@Override
	public final void onClick(final View v) {
		String city = this.activity.cityText.getText().toString();
		String name = this.activity.nameEdit.getText().toString();
		String phone = this.activity.phoneEdit.getText().toString();
		// Nothing is logged or sent unless validateInput accepts all three values.
		if (this.activity.validateInput(city, name, phone)) {

			// TalkingData统计提交申请
			TCAgent.onEvent(this.activity, "贷款直通车-提交申请");

			// The MAC address is read here on the UI thread and handed to the thread along with
			// the form values.
			String macAddress = AppUtils.getMacAddress(this.activity);
			// 显示正在提交的对话框
			ProgressDialog progressDialog = ProgressDialog.show(this.activity,
					"提示", "正在提交......                     ");

			// 异步提交数据到服务器
			TrainSubmitThread submitThread = new TrainSubmitThread(this, macAddress,
					name, city, phone, progressDialog);
			submitThread.start();
		}
	}

}
