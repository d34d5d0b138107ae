/*
 * Handles the calculate tap on the seconds screen: it hides the keyboard, clears focus from both
 * inputs and shows the result area. It then reads the amount and the annual rate and writes one
 * month's interest and the amount plus that interest. An empty input counts as zero, and
 * separators are removed from the text before it is parsed.
 */
package com.dranevex.activity.net;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.dranevex.util.NumberFormatUtil;
import com.tendcloud.tenddata.TCAgent;

final class CalculateSecondsListener implements View.OnClickListener {
    final SecondsActivity activity;

    CalculateSecondsListener(SecondsActivity secondsActivity) {
        activity = secondsActivity;
    }

    /**
     * The keyboard is hidden through the tapped button's window token, since no view may hold
     * focus.
     */
    public final void onClick(View view) {
        ((InputMethodManager) activity.getSystemService("input_method"))
                .hideSoftInputFromWindow(view.getApplicationWindowToken(), 0);
        activity.amountEdit.clearFocus();
        activity.rateEdit.clearFocus();
        activity.secondsLayout.setVisibility(View.VISIBLE);
        Double amount;
        String amountText = activity.amountEdit.getText().toString();
        // An empty field gives zero instead of a failed parse, so tapping with no amount still
        // writes results.
        if (amountText == null || amountText.equals("")) {
            amount = Double.valueOf(0.0d);
        } else {
            amount = Double.valueOf(Double.parseDouble(NumberFormatUtil.removeSeparators(amountText)));
        }
        Double rate;
        // rateEdit holds the annual rate in percent.
        String rateText = activity.rateEdit.getText().toString();
        if (rateText == null || rateText.equals("")) {
            rate = Double.valueOf(0.0d);
        } else {
            rate = Double.valueOf(Double.parseDouble(NumberFormatUtil.removeSeparators(rateText)));
        }
        // One month's interest at the annual percentage rate, then amount plus that interest.
        activity.allInterestText.setText(NumberFormatUtil.formatAmount(String.valueOf(amount
                .doubleValue() * ((rate.doubleValue() / 12.0d) / 100.0d))));
        // Worked example: an amount of 12000 at 6 percent gives 12000 * (6 / 12) / 100 = 60
        // interest and 12060 in total.
        activity.allAmtText.setText(NumberFormatUtil.formatAmount(String.valueOf(amount.doubleValue() + (((rate
                .doubleValue() / 12.0d) / 100.0d) * amount.doubleValue()))));
        // The analytics event is logged only after both results are written.
        TCAgent.onEvent(activity, "网络贷款计算-秒还标-开始计算");
    }
}
