/*
 * Opens the monthly activity's question dialog and fills its title and Chinese body text, which
 * explain the annual rate with a worked example. Unlike the daily version, it has no popup to
 * close first.
 */
package com.dranevex.activity.net;

import android.view.View;

final class MonthlyRateHelpListener implements View.OnClickListener {

	final MonthlyActivity activity;

	MonthlyRateHelpListener(MonthlyActivity monthlyActivity) {
		activity = monthlyActivity;
	};

	@Override
	public final void onClick(View v) {

		activity.questionDialog.show();
		activity.dialogTitleView.setText("年利率");
		activity.dialogTextView
				.setText("        表示以年为单位缴纳的利息和贷款总额的比例。这里要注意一点的是，如果按照等额本息或者等额本金方式还款，由于每一期贷款的总额在不断的减少，所以不能简单的以一年时间内贷款总额乘以年利率来计算应该缴纳的利息。\n        例如，贷款金额为20万元，年利率为6%，如果一年内按照等额本息方式还清，则实际应缴纳的总利息为6559元, 而不是200000*6%=12000元。");
	}
}
