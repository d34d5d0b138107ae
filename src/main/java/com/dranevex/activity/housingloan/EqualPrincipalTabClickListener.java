/*
 * Handles a click on the equal-principal tab of the loan detail screen. When equal-installment was
 * showing, it flips the flag, swaps the tab colours and rebuilds the schedule through
 * HousingLoanDtlActivity.buildSchedule. It then refreshes the list and writes the totals. Combined
 * loans (loanType "3") pass both the commercial and fund principals and rates; other types pass
 * one principal and one rate, with nulls for the second part.
 */
package com.dranevex.activity.housingloan;

import android.view.View;

import com.dranevex.R;
import com.dranevex.util.NumberFormatUtil;

/**
 * Switches the schedule from equal-installment to equal-principal. It acts only while
 * equalInstallment is true, so a repeat click does nothing.
 */
final class EqualPrincipalTabClickListener implements View.OnClickListener {
	
	final HousingLoanDtlActivity activity;
	
	EqualPrincipalTabClickListener(HousingLoanDtlActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		if (activity.equalInstallment) {
			activity.equalInstallment = false;
			activity.equalInstallmentButton.setTextColor(activity.getResources().getColor(R.color.text));
			activity.equalInstallmentButton.setBackgroundResource(R.drawable.general);
			activity.equalPrincipalButton.setTextColor(activity.getResources().getColor(R.color.white));
			activity.equalPrincipalButton.setBackgroundResource(R.drawable.general_02_press);
			
			// Rates are stored as percentages and passed as fractions, so 4.9 becomes 0.049.
			if (activity.loanType.equals("3")) {
				// 更新组合贷款等额本金还款计划明细
				HousingLoanDtlActivity.buildSchedule(activity, 
						activity.loanType, 
						activity.commercialPrincipal, 
						activity.fundPrincipal, 
						activity.period, 
						activity.commercialRatePercent/100.0, 
						activity.fundRatePercent/100.0);
			} else {
				// 更新公积金或商业贷款等额本金还款计划明细
				HousingLoanDtlActivity.buildSchedule(activity, 
						activity.loanType, 
						activity.loanAmount, 
						null, 
						activity.period, 
						activity.ratePercent/100.0, 
						null);
			}
			// Runs after buildSchedule so the list redraws from the rebuilt schedule and scrolls
			// back to the first period.
			activity.adapter.notifyDataSetChanged();
			activity.listView.setSelection(0);
			
			// A combined loan shows the sum of both parts' totals, read from the activity after
			// the rebuild.
			if (activity.loanType.equals("3")) {
				// Evaluation runs left to right, so numeric totals are summed before the trailing
				// "" turns them into text. For example, 100.5 + 200.25 gives "300.75".
				activity.allAmountText.setText(NumberFormatUtil.formatAmount(activity.totalRepay+activity.totalRepay2+""));
				activity.allInterestText.setText(NumberFormatUtil.formatAmount(activity.totalInterest+activity.totalInterest2+""));
			} else {
				activity.allAmountText.setText(NumberFormatUtil.formatAmount(activity.totalRepay+""));
				activity.allInterestText.setText(NumberFormatUtil.formatAmount(activity.totalInterest+""));
			}
		}
	}
}
