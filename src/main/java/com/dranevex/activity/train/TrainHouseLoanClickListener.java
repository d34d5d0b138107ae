/*
 * Opens TrainPeopleActivity in house-loan mode by setting train_forward to house, then logs a
 * TalkingData event; only that extra differs from the car and personal loan listeners.
 */
package com.dranevex.activity.train;

import android.content.Intent;
import android.view.View;

import com.tendcloud.tenddata.TCAgent;

final class TrainHouseLoanClickListener implements View.OnClickListener {

	final TrainActivity activity;

	TrainHouseLoanClickListener(final TrainActivity act) {
		this.activity = act;
	}

	@Override
	public final void onClick (final View v) {

		Intent intent = new Intent();
		intent.putExtra("train_forward", "house");
		intent.setClass(this.activity, TrainPeopleActivity.class);
		this.activity.startActivity(intent);

		// TalkingData统计,点击房贷按钮进入房贷页面
		TCAgent.onEvent(this.activity, "贷款直通车-房贷");
	}
}
