/*
 * Closes the time popup and hides both result layouts when the chosen year or month differs from
 * savedYear or savedMonth. The term text is not compared.
 */
package com.dranevex.activity.general;

import android.view.View;
import android.view.View.OnClickListener;

/**
 * 
 * @Description: 年月时间切换
 */
final class YearMonthChangeListener implements OnClickListener {
	final GeneralActivity activity;

	YearMonthChangeListener(GeneralActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		activity.timePopup.dismiss();
		String newYear = activity.yearText.getText().toString();
		String newMonth = activity.monthText.getText().toString();
		// A null saved value counts as a change, because equals(null) returns false.
		if (!newYear.equals(activity.savedYear) || !newMonth.equals(activity.savedMonth)) {
			activity.resultLayoutA.setVisibility(View.GONE);
			activity.resultLayoutB.setVisibility(View.GONE);
		}
	}
}
