/*
 * Leaves the property screen for MainActivity, logging an analytics event through TCAgent and
 * clearing the activity's sharedPreferences.
 */
package com.dranevex.activity.rating;

import android.content.Intent;
import android.view.View;

import com.dranevex.activity.MainActivity;
import com.tendcloud.tenddata.TCAgent;

final class RatingSecondBackToMainListener implements View.OnClickListener{

	final RatingSecondActivity activity;

	RatingSecondBackToMainListener(RatingSecondActivity _activity) {
		activity = _activity;
	}

	@Override
	public final void onClick(View v) {
		TCAgent.onEvent(activity, "贷款信用评级-财产信息-返回主页");
		Intent intent = new Intent();
        intent.setClass(activity, MainActivity.class);
        activity.startActivity(intent);
        // commit() is synchronous, and the launch above is only queued, so the clear finishes
        // before MainActivity runs.
        activity.sharedPreferences.edit().clear().commit();
	}

}
