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
final class CalculateClickListener2 implements View.OnClickListener {
    final HousingLoanActivity activity;

    CalculateClickListener2(HousingLoanActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View v) {
        double temp1 = 0.0;
        double temp2 = 0.0;
        Intent intent = new Intent();
        // The detail screen receives the amortizationRows list and the three display strings for
        // year, month and pm.
        intent.putExtra("flag", "dtl_01");
        intent
                .putExtra("housingloan_list",
                        activity.amortizationRows);
        String temp_a = activity.termValueView
                .getText().toString();
        String temp_b = activity.rateValueView
                .getText().toString();
        String temp_c = activity.termMonthsView
                .getText().toString();
        intent.putExtra("year", temp_a);
        intent.putExtra("month", temp_b);
        intent.putExtra("pm", temp_c);
        if (!activity.loanType.equals("3")) {
            String tmp = "";
            // rateMode "1" takes the amount straight from amountInput. Otherwise it is price times
            // ratio, e.g. 100 * 0.7 = 70.
            if (activity.repaymentType.equals("1")) {
                tmp = activity.amountInput.getText().toString();
                tmp = NumberFormatUtil
                        .removeSeparators(tmp);
                if (tmp != null && !tmp.equals("")) {
                    temp1 = Double.parseDouble(tmp);
                }
            } else {
                tmp = activity.priceInput.getText()
                        .toString();
                tmp = NumberFormatUtil
                        .removeSeparators(tmp);
                String temp = activity.ratioInput
                        .getText().toString();
                temp = NumberFormatUtil
                        .removeSeparators(temp);
                // A blank price or ratio counts as 0, which makes the product 0.
                if (tmp != null && !tmp.equals("")) {
                    temp1 = Double.parseDouble(tmp);
                }
                if (temp != null && !temp.equals("")) {
                    temp2 = Double.parseDouble(temp);
                }
                temp1 = temp1 * temp2;
            }
            // discountView is parsed without a blank check, so empty or non-numeric text throws
            // here.
            temp2 = Double
                    .parseDouble(activity.discountView
                            .getText().toString());
            // The amount is scaled by the discount over 10, e.g. 70 * 8.5 / 10 = 59.5.
            temp1 = temp1 * temp2 / 10.0;
            // s2 sends the rate text as typed, without stripping.
            tmp = activity.rateInput.getText().toString();
            intent.putExtra("s1", String.valueOf(temp1));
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
            String temp;
            temp = activity.principalInput.getText().toString();
            temp = NumberFormatUtil
                    .removeSeparators(temp);
            String temp_x = activity.rateInput2
                    .getText().toString();
            String temp_y = activity.fundInput.getText()
                    .toString();
            temp_y = NumberFormatUtil
                    .removeSeparators(temp_y);
            String temp_z = activity.rateInput3
                    .getText().toString();
            double temp_0_1 = 0;
            double temp_0_2 = 0;
            double temp_0_3 = 0;
            double temp_0_4 = 0;
            // Blank fields count as 0 before they are summed.
            if (temp != null && !temp.equals("")) {
                temp_0_1 = Double.parseDouble(temp);
            }
            if (temp_x != null && !temp_x.equals("")) {
                temp_0_2 = Double.parseDouble(temp_x);
            }
            if (temp_y != null && !temp_y.equals("")) {
                temp_0_3 = Double.parseDouble(temp_y);
            }
            if (temp_z != null && !temp_z.equals("")) {
                temp_0_4 = Double.parseDouble(temp_z);
            }
            // s1 is the sum of both amounts and s2 the sum of both rates, e.g. 60 + 40 = 100.
            intent.putExtra("s1", String.valueOf(temp_0_1 + temp_0_3));
            intent.putExtra("s2", String.valueOf(temp_0_2 + temp_0_4));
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
            intent.putExtra("principal_01", temp_0_3);
            intent.putExtra("principal_02", temp_0_1);
            intent.putExtra("interest_01", temp_0_4);
            intent.putExtra("interest_02", temp_0_2);
            intent.setClass(activity,
                    HousingLoanDtlActivity.class);
            activity.startActivity(intent);
        }
        // The analytics event is sent on both branches, after the activity starts.
        TCAgent.onEvent(activity, "房贷计算器-等额本息详细");
    }
}
