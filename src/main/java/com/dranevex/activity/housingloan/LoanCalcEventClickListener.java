/*
 * Runs HousingLoanActivity.calculate first, then records a TalkingData event through TCAgent that
 * names the loan type.
 */
package com.dranevex.activity.housingloan;

import android.view.View;

import com.tendcloud.tenddata.TCAgent;

final class LoanCalcEventClickListener implements View.OnClickListener {
	
	final HousingLoanActivity activity;
	
	LoanCalcEventClickListener(HousingLoanActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		HousingLoanActivity.calculate(activity);
		// Types 1, 2 and 3 are commercial, housing fund and combined loans; any other value logs
		// no event.
		if (activity.loanType.equals("1")) {
			// 商业贷款
			TCAgent.onEvent(activity, "房贷计算器-商业贷款计算");
		} else if (activity.loanType.equals("2")) {
			// 公积金贷款
			TCAgent.onEvent(activity, "房贷计算器-公积金贷款计算");
		} else if (activity.loanType.equals("3")) {
			// 组合贷款
			TCAgent.onEvent(activity, "房贷计算器-组合贷款计算");
		}
	}
}
