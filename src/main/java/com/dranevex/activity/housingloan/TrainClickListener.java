/*
 * Click handler that opens TrainActivity from the housing-loan screen and records a named TCAgent
 * analytics event after the start call.
 */
package com.dranevex.activity.housingloan;

import android.content.Intent;
import android.view.View;

import com.dranevex.activity.train.TrainActivity;
import com.tendcloud.tenddata.TCAgent;

final class TrainClickListener implements View.OnClickListener {
	final HousingLoanActivity activity;

	TrainClickListener(HousingLoanActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		Intent intent = new Intent();
		intent.setClass(activity, TrainActivity.class);
		activity.startActivity(intent);
		TCAgent.onEvent(activity, "房贷计算器-贷款服务精选");
	}
}
