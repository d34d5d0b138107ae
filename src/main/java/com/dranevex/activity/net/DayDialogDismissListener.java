/*
 * Closes the day picker popup on a click. If the shown day count now differs from lastValue, it
 * also hides the result panel, so results for the old term do not stay on screen.
 */
package com.dranevex.activity.net;

import android.view.View;

final class DayDialogDismissListener implements View.OnClickListener {

	final DayActivity activity;

	DayDialogDismissListener(DayActivity dayActivity) {
		activity = dayActivity;
	};

	@Override
	public final void onClick(View v) {
		activity.timePopup.dismiss();
		String dayValueStr = activity.dayValueView.getText()
				.toString();
		if (!dayValueStr.equals(activity.lastValue)) {
			activity.layout.setVisibility(View.GONE);
		}
	}
}
