/*
 * Home button handler for the news detail screen. It starts the main activity with an explicit
 * intent and does not finish this activity, so this screen stays on the back stack.
 */
package com.dranevex.activity.train;

import android.content.Intent;
import android.view.View;

import com.dranevex.activity.MainActivity;

final class DtlHomeListener implements View.OnClickListener {

	final TraincompanyDtlActivity activity;

	DtlHomeListener(TraincompanyDtlActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View v) {
		Intent intent = new Intent();
		intent.setClass(this.activity, MainActivity.class);
		this.activity.startActivity(intent);
	}
}
