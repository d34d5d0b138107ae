/*
 * Switches the detail screen to the first repayment mode. It sets isFirstMode, highlights the
 * first button and dims the second, then recomputes from the screen's stored months, principal and
 * rate.
 */
package com.dranevex.activity.general;

import android.view.View;
import android.view.View.OnClickListener;

import com.dranevex.R;
import com.dranevex.util.NumberFormatUtil;

final class EqualInterestSelectListener implements OnClickListener {
	final GeneralDtlActivity activity;

	EqualInterestSelectListener(GeneralDtlActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		activity.isFirstMode = true;
		activity.modeButton1.setTextColor(activity.getResources().getColor(R.color.white));
		activity.modeButton1.setBackgroundResource(R.drawable.general_press);
		activity.modeButton2.setTextColor(activity.getResources().getColor(R.color.text));
		activity.modeButton2.setBackgroundResource(R.drawable.general_02);
		// The stored rate is a percentage, so 4.9 is passed as 0.049. The adapter refresh, the
		// scroll to the top and the total texts come after the recalculation so they reflect it.
		activity.calculateRepayment(activity.months, activity.principal, activity.rate / 100D);
		activity.scheduleAdapter.notifyDataSetChanged();
		activity.scheduleList.setSelection(0);
		activity.totalAmountText.setText(NumberFormatUtil.formatAmount(String.valueOf(activity.totalPayment)));
		activity.totalInterestText.setText(NumberFormatUtil.formatAmount(String.valueOf(activity.totalInterest)));
	}
}
