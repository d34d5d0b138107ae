/*
 * Opens TrainCompanyActivity from TrainActivity and records the click as a TalkingData event after
 * the start request is issued.
 */
package com.dranevex.activity.train;

import android.content.Intent;
import android.view.View;

import com.tendcloud.tenddata.TCAgent;

final class TrainCompanyClickListener implements View.OnClickListener {

	final TrainActivity activity;

	TrainCompanyClickListener(final TrainActivity act) {
		this.activity = act;
	}

	@Override
	public final void onClick (final View v) {


		// An explicit intent, so the target is resolved by class rather than by an action filter.
		Intent intent = new Intent();
		intent.setClass(this.activity, TrainCompanyActivity.class);
		this.activity.startActivity(intent);

		// TalkingData统计,点击"公司介绍"按钮
		TCAgent.onEvent(this.activity, "贷款直通车-公司介绍");
	}
}
