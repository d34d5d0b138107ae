/*
 * Gathers the housing-loan form values and opens HousingLoanDtlActivity in equal-principal mode.
 * It passes the term, the prebuilt equal-principal rows and the totals already held by the
 * activity. It sends one principal and rate for a single loan, or the summed and separate figures
 * for a combined loan (type "3"). It then logs an analytics event. The extras it writes ("flag",
 * "s1", "s2", "pm", "flag_02", "principal_0x", "interest_0x") are the ones
 * HousingLoanDtlActivity.onCreate reads back.
 */
package com.dranevex.activity.housingloan;

import android.content.Intent;
import android.view.View;

import com.dranevex.util.NumberFormatUtil;
import com.tendcloud.tenddata.TCAgent;

final class EqualPrincipalDetailClickListener implements View.OnClickListener {
	final HousingLoanActivity activity;

	EqualPrincipalDetailClickListener(HousingLoanActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		Intent intent = new Intent();
		// HousingLoanDtlActivity selects equal instalment only for "dtl_01", so "dtl_02" opens the
		// equal-principal view.
		intent.putExtra("flag", "dtl_02");
		intent.putExtra("housingloan_list", activity.equalPrincipalRows);
		String years = activity.termYearsView.getText().toString();
		String months = activity.termExtraMonthsView.getText().toString();
		String periods = activity.termMonthsView.getText().toString();
		intent.putExtra("year", years);
		intent.putExtra("month", months);
		intent.putExtra("pm", periods);
		// In the detail screen, type "1" is titled commercial, "2" provident fund, and any other
		// type is treated as combined; only "3" takes the two-part branch here.
		if (!activity.loanType.equals("3")) {
			String principal = "0";
			// Entry mode "1" takes the loan amount directly. Any other mode derives it as area ×
			// price, for example 90 × 10000 gives "900000.0". Empty fields become "0" so
			// parseDouble does not throw on them.
			if (activity.priceEntryMode.equals("1")) {
				String principalStr = NumberFormatUtil.removeSeparators(activity.amountInput.getText().toString());
				if (principalStr == null || principalStr.equals("")) {
					principalStr = "0";
				}
				principal = principalStr;
			} else {
				String priceStr = NumberFormatUtil.removeSeparators(activity.priceInput.getText().toString());
				if (priceStr == null || priceStr.equals("")) {
					priceStr = "0";
				}

				String areaStr = NumberFormatUtil.removeSeparators(activity.areaInput.getText().toString());
				if (areaStr == null || areaStr.equals("")) {
					areaStr = "0";
				}

				principal = String.valueOf(Double.parseDouble(areaStr) * Double.parseDouble(priceStr));
			}
			String ratio = activity.loanRatioView.getText().toString();
			// The loan ratio is on a 10-point scale: 7 means 70%, so 100000 × 7 / 10 = 70000. An
			// empty ratio field throws here.
			principal = String.valueOf(Double.parseDouble(principal) * Double.parseDouble(ratio) / 10);
			String rateStr = activity.rateInput.getText().toString();
			// s1 is the principal after the ratio is applied, as a String; the detail screen
			// strips separators from it before parsing.
			intent.putExtra("s1", principal);
			intent.putExtra("s2", rateStr);
			// For a single loan only the first set of totals is sent; the combined branch below
			// adds the second set.
			intent.putExtra("all_amt", activity.totalRepayAmount);
			intent.putExtra("all_interest", activity.totalInterestAmount);
			intent.putExtra("flag_02", activity.loanType);
			intent.setClass(activity, HousingLoanDtlActivity.class);
			activity.startActivity(intent);
		} else {

			// The combined branch ignores the price, area and ratio fields and reads the fund and
			// commercial amounts and rates from their own inputs. Each empty value counts as 0.
			String fundAmountStr = NumberFormatUtil.removeSeparators(activity.fundAmountInput.getText().toString());
			String fundRateStr = activity.fundRateInput.getText().toString();
			String commercialAmountStr = NumberFormatUtil.removeSeparators(activity.commercialAmountInput.getText().toString());
			String commercialRateStr = activity.commercialRateInput.getText().toString();

			double fundAmount = 0;
			double fundRate = 0;
			double commercialAmount = 0;
			double commercialRate = 0;
			if (fundAmountStr == null || fundAmountStr.equals("")) {
				fundAmount = 0;
			} else {
				fundAmount = Double.parseDouble(fundAmountStr);
			}

			if (fundRateStr == null || fundRateStr.equals("")) {
				fundRate = 0;
			} else {
				fundRate = Double.parseDouble(fundRateStr);
			}

			if (commercialAmountStr == null || commercialAmountStr.equals("")) {
				commercialAmount = 0;
			} else {
				commercialAmount = Double.parseDouble(commercialAmountStr);
			}

			if (commercialRateStr == null || commercialRateStr.equals("")) {
				commercialRate = 0;
			} else {
				commercialRate = Double.parseDouble(commercialRateStr);
			}
			// s1 and s2 are plain sums, for example fund 300000 at 3.25 plus commercial 200000 at
			// 4.9 gives "500000.0" and "8.15". The per-part values go in separate extras below.
			String totalPrincipal = String.valueOf(fundAmount + commercialAmount);
			String totalRate = String.valueOf(fundRate + commercialRate);
			intent.putExtra("s1", totalPrincipal);
			intent.putExtra("s2", totalRate);
			intent.putExtra("all_amt", activity.totalRepayAmount + activity.totalRepayAmount2);
			intent.putExtra("all_interest", activity.totalInterestAmount + activity.totalInterestAmount2);
			intent.putExtra("flag_02", activity.loanType);

			// Suffix _01 carries the commercial part and _02 the fund part; HousingLoanDtlActivity
			// reads them in the same pairing.
			intent.putExtra("principal_01", commercialAmount);
			intent.putExtra("principal_02", fundAmount);
			intent.putExtra("interest_01", commercialRate);
			intent.putExtra("interest_02", fundRate);
			intent.setClass(activity, HousingLoanDtlActivity.class);
			activity.startActivity(intent);
		}
		// Reached after either branch has started the detail screen, so the event is logged once
		// per click.
		TCAgent.onEvent(activity, "房贷计算器-等额本金详细");
	}
}
