/*
 * Rebuilds the repayment schedule of HousingLoanDtlActivity in equal-installment form when its tab
 * is tapped. It then refreshes the list and the totals shown under it. It sets the
 * equalInstallment flag and restyles the two tabs. Next it calls buildSchedule with one or two
 * loans, depending on loanType, and finally reads totalRepay and totalInterest from the activity
 * to fill the summary texts.
 */
package com.dranevex.activity.housingloan;

import android.view.View;

import com.dranevex.R;
import com.dranevex.util.NumberFormatUtil;

/**
 * Switches the schedule to equal installments. Clicking again while it is already active does
 * nothing.
 */
final class EqualInstallmentTabClickListener
    implements android.view.View.OnClickListener
{

    final HousingLoanDtlActivity activity;

    EqualInstallmentTabClickListener(HousingLoanDtlActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view)
    {
        // equalInstallment is set first, so buildSchedule builds the equal-installment schedule.
        if(!activity.equalInstallment)
        {
        	activity.equalInstallment = true;
        	activity.equalInstallmentButton.setTextColor(activity.getResources().getColor(R.color.white));
        	activity.equalInstallmentButton.setBackgroundResource(R.drawable.general_press);
        	activity.equalPrincipalButton.setTextColor(activity.getResources().getColor(R.color.text));
        	activity.equalPrincipalButton.setBackgroundResource(R.drawable.general_02);
            if(activity.loanType.equals("3"))
            {
            	// Type "3" passes the commercial and fund principals, each with its own rate.
            	// Percentages become fractions, for example 4.9 / 100D = 0.049.
            	HousingLoanDtlActivity.buildSchedule(activity, activity.loanType, activity.commercialPrincipal, activity.fundPrincipal, activity.period, activity.commercialRatePercent / 100D, activity.fundRatePercent / 100D);
                
            } 
            else
            {
            	// A single loan passes null for the second principal and the second rate.
            	HousingLoanDtlActivity.buildSchedule(activity, activity.loanType, activity.loanAmount, null, activity.period, activity.ratePercent / 100D, null);
            }
            activity.adapter.notifyDataSetChanged();
            // The list jumps back to its first row, so the new schedule is seen from its start.
            activity.listView.setSelection(0);
            if(activity.loanType.equals("3"))
            {
            	// For type "3" the totals of the two loans are summed before formatting. For
            	// example, repayments of 100000 and 50000 give 150000.
            	activity.allAmountText.setText(NumberFormatUtil.formatAmount(String.valueOf(activity.totalRepay + activity.totalRepay2)));
            	activity.allInterestText.setText(NumberFormatUtil.formatAmount(String.valueOf(activity.totalInterest + activity.totalInterest2)));
            } 
            else
            {
            	activity.allAmountText.setText(NumberFormatUtil.formatAmount(String.valueOf(activity.totalRepay)));
            	activity.allInterestText.setText(NumberFormatUtil.formatAmount(String.valueOf(activity.totalInterest)));
            }
        }
    }
}
