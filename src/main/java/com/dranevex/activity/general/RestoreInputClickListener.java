/*
 * Closes the time popup and puts back the year, month and term held in savedYear, savedMonth and
 * savedTerm, skipping any that are null. The wheel picker is then moved to the restored year and
 * month.
 */
package com.dranevex.activity.general;

import android.view.View;
import android.view.View.OnClickListener;

final class RestoreInputClickListener implements OnClickListener {
	final GeneralActivity activity;

	RestoreInputClickListener(GeneralActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		activity.timePopup.dismiss();
		if (activity.savedYear != null) {
			activity.yearText.setText(activity.savedYear);
		}
		if (activity.savedMonth != null) {
			activity.monthText.setText(activity.savedMonth);
		}
		if (activity.savedTerm != null) {
			activity.termText.setText(activity.savedTerm);
		}
		// The picker is reset only when both saved values exist and parse as integers. A parse
		// failure is swallowed, which leaves the picker where it was even though the text fields
		// have already been restored.
		if (activity.savedYear != null && activity.savedMonth != null) {
			try {
				Integer year = Integer.parseInt(activity.savedYear);
				Integer month = Integer.parseInt(activity.savedMonth);
				activity.wheelPicker.setTerm(year.intValue(), month.intValue());
			} catch (Exception ex) {
			}
		}
	}
}
