/*
 * Opens TrainPeopleActivity in personal-loan mode with train_forward set to people, then logs a
 * TalkingData event; the car and house listeners differ only in that value and the event name.
 */
package com.dranevex.activity.train;

import android.content.Intent;
import android.view.View;

import com.tendcloud.tenddata.TCAgent;

final class TrainPeopleLoanClickListener implements View.OnClickListener {

	final TrainActivity activity;

	TrainPeopleLoanClickListener(final TrainActivity act) {
		this.activity = act;
	}

	@Override
	public final void onClick (final View v) {

		Intent intent = new Intent();
		intent.putExtra("train_forward", "people");
		intent.setClass(this.activity, TrainPeopleActivity.class);
		this.activity.startActivity(intent);
		
		// TalkingData统计,点击人贷按钮进入人贷页面
		TCAgent.onEvent(this.activity, "贷款直通车-个人贷");

	}
}
