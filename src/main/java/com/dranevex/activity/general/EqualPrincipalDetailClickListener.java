package com.dranevex.activity.general;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.tendcloud.tenddata.TCAgent;

/**
 * Opens the detail screen for the equal-principal schedule; shares its extra keys with the
 * equal-installment listener.
 */
final class EqualPrincipalDetailClickListener implements OnClickListener {
	final GeneralActivity activity;

	EqualPrincipalDetailClickListener(GeneralActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		Intent intent = new Intent();
		// Tells the detail screen which schedule it is showing.
		intent.putExtra("flag", "dtl_02");
		intent.putExtra("general_list", activity.equalPrincipalSchedule);
		intent.putExtra("all_amt", activity.totalPayment);
		intent.putExtra("all_interest", activity.totalInterest);
		String s = activity.yearText.getText().toString();
		String s2 = activity.monthText.getText().toString();
		String s3 = activity.termText.getText().toString();
		String s4 = activity.amountInput.getText().toString();
		String s5 = activity.rateInput.getText().toString();
		intent.putExtra("year", s);
		intent.putExtra("month", s2);
		intent.putExtra("pm", s3);
		// Empty amount or rate defaults to "0.00" before sending.
		if (s4 == null || s4.equals("")) {
			s4 = "0.00";
		}
		if (s5 == null || s5.equals("")) {
			s5 = "0.00";
		}
		intent.putExtra("s1", s4);
		intent.putExtra("s2", s5);
		intent.setClass(activity, com.dranevex.activity.general.GeneralDtlActivity.class);
		activity.startActivity(intent);
		// Records an analytics event for this detail view.
		TCAgent.onEvent(activity, "\u901A\u7528\u8D37\u6B3E\u8BA1\u7B97\u5668-\u7B49\u989D\u672C\u91D1\u8BE6\u7EC6");
	}
}
