/*
 * Click handler on the detail screen that starts TrainActivity with an explicit Intent carrying no
 * extras, then records a TCAgent event with a fixed label. The detail screen is not finished by
 * this handler.
 */
package com.dranevex.activity.general;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.dranevex.activity.train.TrainActivity;
import com.tendcloud.tenddata.TCAgent;

final class OpenTrainActivityListener implements OnClickListener {
	final GeneralDtlActivity activity;

	OpenTrainActivityListener(GeneralDtlActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		Intent intent = new Intent();
		intent.setClass(activity, TrainActivity.class);
		activity.startActivity(intent);
		TCAgent.onEvent(activity, "\u901A\u7528\u8D37\u6B3E\u8FD8\u6B3E\u660E\u7EC6-\u8D37\u6B3E\u670D\u52A1\u7CBE\u9009");
	}
}
