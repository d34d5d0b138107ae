/*
 * Click handler on the detail screen that starts MainActivity with a plain explicit Intent. No
 * extras or flags are set, and the detail screen itself is not finished.
 */
package com.dranevex.activity.general;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.dranevex.activity.MainActivity;

final class OpenMainActivityListener implements OnClickListener {
	final GeneralDtlActivity activity;

	OpenMainActivityListener(GeneralDtlActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		Intent intent = new Intent();
		intent.setClass(activity, MainActivity.class);
		activity.startActivity(intent);
	}
}
