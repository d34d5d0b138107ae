/*
 * Explains the daily rate. It closes the day picker if it is showing, then opens the question
 * dialog and sets its title and its Chinese body text, which includes a worked example.
 */
package com.dranevex.activity.net;

import android.view.View;

final class DayRateHelpListener implements View.OnClickListener {

	final DayActivity activity;

	DayRateHelpListener(DayActivity dayActivity) {
		activity = dayActivity;
	};

	@Override
	public final void onClick(View v) {
		if (activity.timePopup.isShowing()) {
			activity.timePopup.dismiss();
		}
		activity.questionDialog.show();
		activity.dialogTitleView.setText("日利率");
		activity.dialogTextView
				.setText("        表示以日为单位缴纳的利息和贷款总额的比例。例如，贷款金额为1000元，日利率为10%，如果5天内按照等额本息方式还清，则实际应缴纳的总利息为1000*10%*5=500元。");
		
	}
}
