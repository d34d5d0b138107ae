package com.dranevex.activity.housingloan;

import android.content.Intent;
import android.view.View;

import com.dranevex.util.NumberFormatUtil;
import com.tendcloud.tenddata.TCAgent;

/**
 * Starts HousingLoanDtlActivity with the schedule, totals and loan inputs. Plan "3" sends the
 * principalInput and fundInput amounts and the rateInput2 and rateInput3 rates as sums, plus each
 * separately.
 */
final class EqualInstallmentDetailClickListener implements View.OnClickListener {
    final HousingLoanActivity activity;

    EqualInstallmentDetailClickListener(HousingLoanActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View v) {
        double loanAmount = 0.0;
        double factor = 0.0;
        Intent intent = new Intent();
        // The detail screen receives the amortizationRows list and the three display strings for
        // year, month and pm.
        intent.putExtra("flag", "dtl_01");
        intent
                .putExtra("housingloan_list",
                        activity.amortizationRows);
        String years = activity.termValueView
                .getText().toString();
        String months = activity.rateValueView
                .getText().toString();
        String periods = activity.termMonthsView
                .getText().toString();
        intent.putExtra("year", years);
        intent.putExtra("month", months);
        intent.putExtra("pm", periods);
        if (!activity.loanType.equals("3")) {
            String tmp = "";
            // repaymentType "1" takes the amount from amountInput. Otherwise it is price times
            // ratio, e.g. 100 * 0.7 = 70.
            if (activity.repaymentType.equals("1")) {
                tmp = activity.amountInput.getText().toString();
                tmp = NumberFormatUtil
                        .removeSeparators(tmp);
                if (tmp != null && !tmp.equals("")) {
                    loanAmount = Double.parseDouble(tmp);
                }
            } else {
                tmp = activity.priceInput.getText()
                        .toString();
                tmp = NumberFormatUtil
                        .removeSeparators(tmp);
                String areaStr = activity.ratioInput
                        .getText().toString();
                areaStr = NumberFormatUtil
                        .removeSeparators(areaStr);
                // A blank price or ratio counts as 0, which makes the product 0.
                if (tmp != null && !tmp.equals("")) {
                    loanAmount = Double.parseDouble(tmp);
                }
                if (areaStr != null && !areaStr.equals("")) {
                    factor = Double.parseDouble(areaStr);
                }
                loanAmount = loanAmount * factor;
            }
            // discountView is parsed without a blank check, so empty or non-numeric text throws
            // here.
            factor = Double
                    .parseDouble(activity.discountView
                            .getText().toString());
            // The amount is scaled by the discount over 10, e.g. 70 * 8.5 / 10 = 59.5.
            loanAmount = loanAmount * factor / 10.0;
            // s2 sends the rate text as typed, without stripping.
            tmp = activity.rateInput.getText().toString();
            intent.putExtra("s1", String.valueOf(loanAmount));
            intent.putExtra("s2", tmp);
            intent.putExtra("all_amt",
                    activity.totalRepayAmount);
            intent.putExtra("all_interest",
                    activity.totalInterestAmount);
            intent.putExtra("flag_02", activity.loanType);
            intent.setClass(activity,
                    HousingLoanDtlActivity.class);
            activity.startActivity(intent);
        } else {
            String principal02Str;
            principal02Str = activity.principalInput.getText().toString();
            principal02Str = NumberFormatUtil
                    .removeSeparators(principal02Str);
            String rate02Str = activity.rateInput2
                    .getText().toString();
            String principal01Str = activity.fundInput.getText()
                    .toString();
            principal01Str = NumberFormatUtil
                    .removeSeparators(principal01Str);
            String rate01Str = activity.rateInput3
                    .getText().toString();
            double principal02 = 0;
            double rate02 = 0;
            double principal01 = 0;
            double rate01 = 0;
            // Blank fields count as 0 before they are summed.
            if (principal02Str != null && !principal02Str.equals("")) {
                principal02 = Double.parseDouble(principal02Str);
            }
            if (rate02Str != null && !rate02Str.equals("")) {
                rate02 = Double.parseDouble(rate02Str);
            }
            if (principal01Str != null && !principal01Str.equals("")) {
                principal01 = Double.parseDouble(principal01Str);
            }
            if (rate01Str != null && !rate01Str.equals("")) {
                rate01 = Double.parseDouble(rate01Str);
            }
            // s1 is the sum of both amounts and s2 the sum of both rates, e.g. 60 + 40 = 100.
            intent.putExtra("s1", String.valueOf(principal02 + principal01));
            intent.putExtra("s2", String.valueOf(rate02 + rate01));
            intent.putExtra("all_amt",
                    activity.totalRepayAmount + activity.totalRepayAmount2);
            intent
                    .putExtra("all_interest",
                            activity.totalInterestAmount
                                    + activity.totalInterestAmount2);
            intent.putExtra("flag_02", activity.loanType);
            // The pairs are crossed: principal_01 is the fundInput amount and principal_02 the
            // principalInput amount. Likewise interest_01 is rateInput3 and interest_02 is
            // rateInput2.
            intent.putExtra("principal_01", principal01);
            intent.putExtra("principal_02", principal02);
            intent.putExtra("interest_01", rate01);
            intent.putExtra("interest_02", rate02);
            intent.setClass(activity,
                    HousingLoanDtlActivity.class);
            activity.startActivity(intent);
        }
        // The analytics event is sent on both branches, after the activity starts.
        TCAgent.onEvent(activity, "房贷计算器-等额本息详细");
    }
}
