/*
 * Switches the loan calculator to the "amt" repayment mode when its button is tapped. A tap while
 * tabType is already "amt" does nothing. Otherwise it restyles the two mode buttons, sets tabType,
 * closes all four popups and hides the soft keyboard using amountInput's window token. If a result
 * section was on screen, both sections are hidden and HousingLoanActivity.calculate rebuilds the
 * result for the new mode.
 */
package com.dranevex.activity.housingloan;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.dranevex.R;

final class AmtModeClickListener implements View.OnClickListener {
    final HousingLoanActivity activity;

    AmtModeClickListener(HousingLoanActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View view) {
        if (!activity.tabType.equals("amt")) {
            // The equal-installment button gets the pressed background and white text, and the
            // equal-principal button returns to its normal look.
            activity.equalInstallmentButton
                    .setBackgroundResource(R.drawable.housingloan_01_press);
            activity.equalPrincipalButton
                    .setBackgroundResource(R.drawable.housingloan_02);
            activity.equalInstallmentButton.setTextColor(activity.getResources()
                    .getColor(R.color.white));
            activity.equalPrincipalButton.setTextColor(activity.getResources()
                    .getColor(R.color.text));
            // tabType changes before calculate runs below, so that call sees "amt" as the current
            // mode.
            activity.tabType = "amt";
            activity.termPopup.dismiss();
            activity.ratePopup.dismiss();
            activity.fundRatePopup.dismiss();
            activity.commercialRatePopup.dismiss();
            ((InputMethodManager) activity
                    .getSystemService(Context.INPUT_METHOD_SERVICE))
                    .hideSoftInputFromWindow(
                            activity.amountInput
                                    .getWindowToken(),
                            0);
            // Recalculation happens only when a result was showing; with both sections already
            // gone, the tap just switches mode and waits for the next calculation.
            if (activity.equalPrincipalSection.getVisibility() == View.VISIBLE || activity.equalInstallmentSection.getVisibility() == View.VISIBLE) {
                activity.equalPrincipalSection.setVisibility(View.GONE);
                activity.equalInstallmentSection.setVisibility(View.GONE);
                HousingLoanActivity.calculate(activity);
            }
        }
    }
}
