/*
 * Caches the five TextViews of one schedule row, so RepayScheduleAdapter.getView looks them up
 * only when a row is inflated.
 */
package com.dranevex.activity.housingloan;

import android.widget.TextView;

final class RepayItemHolder {
	
	final RepayScheduleAdapter adapter;
	TextView numText;
	TextView monthRepayText;
	TextView amountText;
	TextView interestText;
	TextView remainText;
	
	RepayItemHolder(RepayScheduleAdapter adapter) {
		this.adapter = adapter;
	}
}
