/*
 * Computes one month of interest when the calculate button is tapped. It hides the keyboard,
 * clears focus on both fields and shows the result panel. It then reads the amount and the annual
 * rate, writes the formatted interest and the amount plus interest, and logs an analytics event
 * through TCAgent.
 */
package com.dranevex.activity.net;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.dranevex.util.NumberFormatUtil;
import com.tendcloud.tenddata.TCAgent;

final class MonthlyCalculateListener implements View.OnClickListener {

	final MonthlyActivity activity;

	MonthlyCalculateListener(MonthlyActivity monthlyActivity) {
		activity = monthlyActivity;

	};

	@Override
	public final void onClick(View v) {
		InputMethodManager imm = (InputMethodManager) activity
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		// The tapped button's window token is used, since no view may hold focus.
		imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
		activity.amountEdit.clearFocus();
		activity.rateEdit.clearFocus();

		activity.layout.setVisibility(View.VISIBLE);

		// An empty field stays at zero, so a blank amount or rate gives zero results.
		Double inputTotalPricip = 0.00;
		Double inputInterestRate = 0.00;
		String priStr = activity.amountEdit.getText().toString();
		if (priStr != null && !priStr.equals("")) {
			String priStrTri = NumberFormatUtil.removeSeparators(priStr);
			inputTotalPricip = Double.parseDouble(priStrTri);
		}

		String interestRateStr = activity.rateEdit.getText().toString();
		if (interestRateStr != null && !interestRateStr.equals("")) {
			String interestRateStrTri = NumberFormatUtil
					.removeSeparators(interestRateStr);
			inputInterestRate = Double.parseDouble(interestRateStrTri);
		}
		// The annual percentage is divided by 12 and by 100 to give one month. For 120000 at 6
		// that is 120000 × 0.005 = 600 interest, and 120600 in total below.
		activity.allInterestView.setText(NumberFormatUtil
				.formatAmount(""
						+ inputTotalPricip
						* (inputInterestRate / 12 / 100)));
		activity.allAmountView.setText(NumberFormatUtil.formatAmount(""
				+ (inputTotalPricip + inputTotalPricip * (inputInterestRate / 12 / 100))));
		// 计算结果个数统计
		TCAgent.onEvent(activity,"网络贷款计算-月还标-开始计算");

	}
}
