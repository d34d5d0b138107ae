/*
 * Sends the user from the rating result screen back to MainActivity, logging an analytics event
 * through TCAgent and wiping the result activity's stored preferences.
 */
package com.dranevex.activity.rating;

import android.content.Intent;
import android.view.View;

import com.dranevex.activity.MainActivity;
import com.tendcloud.tenddata.TCAgent;

final class RatingFinishBackToMainListener implements View.OnClickListener {

	final RatingFinishActivity activity;

	RatingFinishBackToMainListener(RatingFinishActivity _activity) {
		activity = _activity;
	}

	@Override
	public final void onClick(View v) {
		TCAgent.onEvent(activity, "贷款信用评级-评测结果-返回主页");
		Intent intent = new Intent();
		intent.setClass(activity, MainActivity.class);
		activity.startActivity(intent);
		// commit() writes synchronously, and startActivity only queues the launch, so the clear is
		// done before MainActivity starts running.
		activity.prefs.edit().clear().commit();
	}

}
