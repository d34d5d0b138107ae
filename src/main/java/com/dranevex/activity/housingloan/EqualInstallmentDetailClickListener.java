/*
 * Opens HousingLoanDtlActivity with the equal-installment schedule when the detail button is
 * tapped. Common extras carry the "dtl_01" flag, activity.amortizationRows and the three term
 * texts, and loanType then picks the path. For any loanType other than "3", one loan amount is
 * derived from the inputs and sent with the rate text and the activity's single totals. For "3",
 * the fund and commercial inputs are parsed separately and sent both combined and one by one, with
 * totals that add the second set of fields. An analytics event is logged after either start.
 */
package com.dranevex.activity.housingloan;

import android.content.Intent;
import android.view.View;

import com.dranevex.util.NumberFormatUtil;
import com.tendcloud.tenddata.TCAgent;

/**
 * Starts HousingLoanDtlActivity with the schedule, totals and loan inputs. Plan "3" sends the
 * fundAmountInput and commercialAmountInput amounts and the fundRateInput and
 * commercialRateInput rates as sums, plus each separately.
 */
final class EqualInstallmentDetailClickListener implements View.OnClickListener {
    final HousingLoanActivity activity;

    EqualInstallmentDetailClickListener(HousingLoanActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View v) {
        // factor is reused: it first holds the parsed area, then the loan ratio.
        double loanAmount = 0.0;
        double factor = 0.0;
        Intent intent = new Intent();
        intent.putExtra("flag", "dtl_01");
        intent
                .putExtra("housingloan_list",
                        activity.amortizationRows);
        // The term texts are passed exactly as displayed, with no parsing or separator removal.
        String years = activity.termYearsView
                .getText().toString();
        String months = activity.termExtraMonthsView
                .getText().toString();
        String periods = activity.termMonthsView
                .getText().toString();
        intent.putExtra("year", years);
        intent.putExtra("month", months);
        intent.putExtra("pm", periods);
        // Only the exact string "3" takes the combined path; every other loanType value uses the
        // single-loan amount.
        if (!activity.loanType.equals("3")) {
            String tmp = "";
            // priceEntryMode "1" takes the amount from amountInput. Otherwise it is price times
            // area, e.g. 8000 * 90 = 720000.
            if (activity.priceEntryMode.equals("1")) {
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
                String areaStr = activity.areaInput
                        .getText().toString();
                areaStr = NumberFormatUtil
                        .removeSeparators(areaStr);
                // A blank price or area counts as 0, which makes the product 0.
                if (tmp != null && !tmp.equals("")) {
                    loanAmount = Double.parseDouble(tmp);
                }
                if (areaStr != null && !areaStr.equals("")) {
                    factor = Double.parseDouble(areaStr);
                }
                loanAmount = loanAmount * factor;
            }
            // loanRatioView is parsed without a blank check, so empty or non-numeric text throws
            // here.
            factor = Double
                    .parseDouble(activity.loanRatioView
                            .getText().toString());
            // The amount is scaled by the loan ratio over 10, e.g. 70 * 8.5 / 10 = 59.5.
            loanAmount = loanAmount * factor / 10.0;
            // rateInput's text goes out as s2 unparsed and with separators kept, unlike the
            // amount.
            tmp = activity.rateInput.getText().toString();
            // The amount is sent in its String.valueOf form, e.g. 720000 * 7 / 10 = 504000.0
            // becomes "504000.0".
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
            String fundAmountStr;
            fundAmountStr = activity.fundAmountInput.getText().toString();
            fundAmountStr = NumberFormatUtil
                    .removeSeparators(fundAmountStr);
            // The two rate strings skip removeSeparators and are parsed as typed; only the amounts
            // are stripped.
            String fundRateStr = activity.fundRateInput
                    .getText().toString();
            String commercialAmountStr = activity.commercialAmountInput.getText()
                    .toString();
            commercialAmountStr = NumberFormatUtil
                    .removeSeparators(commercialAmountStr);
            String commercialRateStr = activity.commercialRateInput
                    .getText().toString();
            double fundAmount = 0;
            double fundRate = 0;
            double commercialAmount = 0;
            double commercialRate = 0;
            // Each blank field counts as 0, so a fund amount of 300000 with a blank commercial
            // amount sends s1 as "300000.0".
            if (fundAmountStr != null && !fundAmountStr.equals("")) {
                fundAmount = Double.parseDouble(fundAmountStr);
            }
            if (fundRateStr != null && !fundRateStr.equals("")) {
                fundRate = Double.parseDouble(fundRateStr);
            }
            if (commercialAmountStr != null && !commercialAmountStr.equals("")) {
                commercialAmount = Double.parseDouble(commercialAmountStr);
            }
            if (commercialRateStr != null && !commercialRateStr.equals("")) {
                commercialRate = Double.parseDouble(commercialRateStr);
            }
            intent.putExtra("s1", String.valueOf(fundAmount + commercialAmount));
            // s2 adds the two rates, e.g. 3.0 + 4.5 gives "7.5".
            intent.putExtra("s2", String.valueOf(fundRate + commercialRate));
            // These totals add totalRepayAmount2 and totalInterestAmount2 to the single-loan
            // fields used in the other branch.
            intent.putExtra("all_amt",
                    activity.totalRepayAmount + activity.totalRepayAmount2);
            intent
                    .putExtra("all_interest",
                            activity.totalInterestAmount
                                    + activity.totalInterestAmount2);
            intent.putExtra("flag_02", activity.loanType);
            // principal_01 and interest_01 carry the commercial amount and rate, principal_02 and
            // interest_02 the fund ones.
            intent.putExtra("principal_01", commercialAmount);
            intent.putExtra("principal_02", fundAmount);
            intent.putExtra("interest_01", commercialRate);
            intent.putExtra("interest_02", fundRate);
            intent.setClass(activity,
                    HousingLoanDtlActivity.class);
            activity.startActivity(intent);
        }
        // The event is recorded through TCAgent after startActivity in both branches.
        TCAgent.onEvent(activity, "房贷计算器-等额本息详细");
    }
}
