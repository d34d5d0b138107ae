/*
 * Opens TrainPeopleActivity in car-loan mode and logs a TalkingData event; the house and personal
 * loan listeners start the same activity with a different train_forward value.
 */
package com.dranevex.activity.train;

import android.content.Intent;
import android.view.View;

import com.tendcloud.tenddata.TCAgent;

final class TrainCarLoanClickListener implements View.OnClickListener {

	final TrainActivity activity;

	TrainCarLoanClickListener(final TrainActivity act) {
		this.activity = act;
	}

	@Override
	public final void onClick (final View v) {

		Intent intent = new Intent();
		intent.putExtra("train_forward", "car");
		intent.setClass(this.activity, TrainPeopleActivity.class);
		this.activity.startActivity(intent);

		// TalkingData统计,点击车贷按钮进入车贷页面
		TCAgent.onEvent(this.activity, "贷款直通车-车贷");
	}
}
