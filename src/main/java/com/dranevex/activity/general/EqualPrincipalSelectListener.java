/*
 * Switches the detail screen to the second repayment mode. It clears isFirstMode, dims the first
 * button and highlights the second, then recomputes from the stored months, principal and rate.
 */
package com.dranevex.activity.general;

import android.view.View;
import android.view.View.OnClickListener;

import com.dranevex.R;
import com.dranevex.util.NumberFormatUtil;

final class EqualPrincipalSelectListener implements OnClickListener {
	final GeneralDtlActivity activity;

	EqualPrincipalSelectListener(GeneralDtlActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		activity.isFirstMode = false;
		activity.modeButton1.setTextColor(activity.getResources().getColor(R.color.text));
		activity.modeButton1.setBackgroundResource(R.drawable.general);
		activity.modeButton2.setTextColor(activity.getResources().getColor(R.color.white));
		activity.modeButton2.setBackgroundResource(R.drawable.general_02_press);
		// The percentage rate is divided by 100, so 5.0 becomes 0.05. The adapter refresh, the
		// jump to the first row and the formatted totals follow the recalculation so they show its
		// results.
		activity.calculateRepayment(activity.months, activity.principal, activity.rate / 100D);
		activity.scheduleAdapter.notifyDataSetChanged();
		activity.scheduleList.setSelection(0);
		activity.totalAmountText.setText(NumberFormatUtil.formatAmount(String.valueOf(activity.totalPayment)));
		activity.totalInterestText.setText(NumberFormatUtil.formatAmount(String.valueOf(activity.totalInterest)));
	}
}
