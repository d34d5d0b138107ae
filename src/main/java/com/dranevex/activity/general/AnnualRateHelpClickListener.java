/*
 * Opens the shared question dialog with help on the annual rate, first closing the time popup if
 * it is open. The text explains why yearly interest under installment repayment is less than loan
 * amount times rate, using a 200,000 loan at 6% as its example.
 */
package com.dranevex.activity.general;

import android.view.View;
import android.view.View.OnClickListener;

final class AnnualRateHelpClickListener implements OnClickListener {
	final GeneralActivity activity;

	AnnualRateHelpClickListener(GeneralActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		if (activity.timePopup.isShowing()) {
			activity.timePopup.dismiss();
		}
		activity.questionDialog.show();
		activity.dialogTitle.setText("年利率");
		activity.dialogText.setText("        表示以年为单位缴纳的利息和贷款总额的比例。这里要注意一点的是，如果按照等额本息或者等额本金方式还款，由于每一期贷款的总额在不断的减少，所以不能简单的以一年时间内贷款总额乘以年利率来计算应该缴纳的利息。"
				+ "\n"
				+ "        例如，贷款金额为20万元，年利率为6%，如果一年内按照等额本息方式还清，则实际应缴纳的总利息为6559元, 而不是200000*6%=12000元。");
	}
}
