/*
 * Computes simple interest for a loan counted in days when the calculate button is tapped. It
 * first hides the keyboard and the day picker, then reads the amount, daily rate and day count
 * from the activity's views. It writes the formatted interest and total into the result views,
 * shows their panel, and logs an analytics event through TCAgent.
 */
package com.dranevex.activity.net;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.dranevex.util.NumberFormatUtil;
import com.tendcloud.tenddata.TCAgent;

final class DayCalculateListener implements View.OnClickListener {

	final DayActivity activity;

	DayCalculateListener(DayActivity dayActivity) {
		activity = dayActivity;
	};

	@Override
	public final void onClick(View v) {
		InputMethodManager imm = (InputMethodManager) 
		activity.getSystemService(Context.INPUT_METHOD_SERVICE);
		// The tapped button's window token is used, since no view may hold focus.
		imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
		// Clearing focus fires the fields' focus listeners, which put both fields back into
		// display form; the separators are stripped again below before parsing.
		activity.amountEdit.clearFocus();
		activity.rateEdit.clearFocus();
		if (activity.timePopup.isShowing()) {
			activity.timePopup.dismiss();
		}
		activity.layout.setVisibility(View.VISIBLE);

		// An empty amount or rate field stays at zero, which gives zero interest.
		Double inputTotalPricip = 0.00;
		Double inputInterestRate = 0.00;
		Integer inputTime = 0;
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

		String timeStr = activity.dayValueView.getText().toString();
		inputTime = Integer.parseInt(timeStr);

		// Interest is amount × rate / 100 × days. For 2000 at 0.5 over 10 days that is 2000 × 0.5
		// / 100 × 10 = 100, and the total written below is 2100.
		activity.allInterestView.setText(NumberFormatUtil.formatAmount(""
				+ inputTotalPricip * inputInterestRate / 100 * inputTime));
		activity.allAmountView.setText(NumberFormatUtil.formatAmount(""
				+ (inputTotalPricip + inputTotalPricip * inputInterestRate / 100 * inputTime)));
		// 计算结果个数统计
		TCAgent.onEvent(activity,"网络贷款计算-日还标-开始计算");

	}
}
