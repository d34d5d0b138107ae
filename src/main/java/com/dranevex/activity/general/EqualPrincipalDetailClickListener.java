/*
 * Opens GeneralDtlActivity for activity.equalPrincipalSchedule, tagged with flag dtl_02 so the
 * detail screen can tell it apart from the dtl_01 request. The shared totals and the current year,
 * month, term, amount and rate texts travel as extras. A TCAgent event with a fixed label is
 * logged afterwards.
 */
package com.dranevex.activity.general;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.tendcloud.tenddata.TCAgent;

final class EqualPrincipalDetailClickListener implements OnClickListener {
	final GeneralActivity activity;

	EqualPrincipalDetailClickListener(GeneralActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		Intent intent = new Intent();
		intent.putExtra("flag", "dtl_02");
		intent.putExtra("general_list", activity.equalPrincipalSchedule);
		intent.putExtra("all_amt", activity.totalPayment);
		intent.putExtra("all_interest", activity.totalInterest);
		String year = activity.yearText.getText().toString();
		String month = activity.monthText.getText().toString();
		String term = activity.termText.getText().toString();
		String amount = activity.amountInput.getText().toString();
		String rate = activity.rateInput.getText().toString();
		intent.putExtra("year", year);
		intent.putExtra("month", month);
		intent.putExtra("pm", term);
		// An empty amount or rate is replaced by 0.00. A non-empty amount is sent as displayed,
		// separators included, rather than passed through removeSeparators.
		if (amount == null || amount.equals("")) {
			amount = "0.00";
		}
		if (rate == null || rate.equals("")) {
			rate = "0.00";
		}
		intent.putExtra("s1", amount);
		intent.putExtra("s2", rate);
		intent.setClass(activity, GeneralDtlActivity.class);
		activity.startActivity(intent);
		TCAgent.onEvent(activity, "\u901A\u7528\u8D37\u6B3E\u8BA1\u7B97\u5668-\u7B49\u989D\u672C\u91D1\u8BE6\u7EC6");
	}
}
