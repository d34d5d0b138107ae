/*
 * Places a direct phone call from TrainActivity's call dialog, logs a TalkingData event, then
 * dismisses that activity's callDialog.
 */
package com.dranevex.activity.train;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.tendcloud.tenddata.TCAgent;

final class TrainCallClickListener implements View.OnClickListener {

	final TrainActivity activity;


	TrainCallClickListener(final TrainActivity act) {
		this.activity = act;
	}

	@Override
	public final void onClick (final View v) {
		// ACTION_CALL dials at once, without the user confirming in the dialer as with
		// ACTION_DIAL, so it needs the CALL_PHONE permission.
		Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:4000000000"));
		// 调用系统拨号器拨出电话功能
		this.activity.startActivity(intent);
		// TalkingData统计，拨打电话按钮
		TCAgent.onEvent(this.activity, "贷款直通车-拨打公司电话");
		this.activity.callDialog.dismiss();

	}
}
