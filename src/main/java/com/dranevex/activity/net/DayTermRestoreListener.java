package com.dranevex.activity.net;

import android.view.View;

final class DayTermRestoreListener implements View.OnClickListener {

	final DayActivity activity;

	DayTermRestoreListener(DayActivity dayActivity) {
		activity = dayActivity;
	};

	/**
	 * Cancel writes lastValue back to the label and the wheel. Text that is not a number leaves
	 * the wheel unchanged.
	 */
	@Override
	public final void onClick(View v) {
		activity.timePopup.dismiss();
		if (activity.lastValue != null) {
			try {
				// The label is set before parsing, so a non-numeric lastValue still reaches the
				// label while the wheel stays put.
				activity.dayValueView.setText(activity.lastValue);
				int selectNum = Integer.parseInt(activity.lastValue);
				activity.wheelPicker.setValue(selectNum);
			} catch (Exception e) {
			}
		}
	}
}
