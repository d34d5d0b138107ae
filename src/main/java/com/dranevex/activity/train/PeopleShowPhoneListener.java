/*
 * A tap on the call area writes the current product's phone number into the dialog text and then
 * shows the confirm-to-dial dialog.
 */
package com.dranevex.activity.train;

import android.view.View;

final class PeopleShowPhoneListener implements View.OnClickListener {

	final TrainPeopleActivity activity;

	PeopleShowPhoneListener(TrainPeopleActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View v) {
		this.activity.phoneText.setText("电话："
				+ this.activity.phone);
		this.activity.callDialog.show();
	}

}
