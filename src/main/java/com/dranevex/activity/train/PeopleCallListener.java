/*
 * Confirm button of the call dialog. It dials the product's phone number, logs a TCAgent event
 * that includes the current product title, and then closes the dialog.
 */
package com.dranevex.activity.train;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.tendcloud.tenddata.TCAgent;

final class PeopleCallListener implements View.OnClickListener {

	final TrainPeopleActivity activity;

	PeopleCallListener(TrainPeopleActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View v) {
		// ACTION_CALL places the call without a dialer confirmation step and needs the CALL_PHONE
		// permission.
		Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + this.activity.phone));
		activity.startActivity(intent);
		TCAgent.onEvent(activity, "贷款直通车-拨打" + this.activity.titleText.getText().toString() + "电话");
		this.activity.callDialog.dismiss();
	}
}
