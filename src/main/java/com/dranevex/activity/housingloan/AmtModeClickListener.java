package com.dranevex.activity.housingloan;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.dranevex.R;

/**
 * Switches the amount mode to "amt"; it does nothing if that mode is already selected.
 */
final class AmtModeClickListener implements View.OnClickListener {
    final HousingLoanActivity activity;

    AmtModeClickListener(HousingLoanActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View view) {
        // The guard stops repeated taps from resetting results that are still valid.
        if (!activity.tabType.equals("amt")) {
            // Button 1 gets the pressed background and white text, and button 2 returns to its
            // normal look.
            activity.optionButton1
                    .setBackgroundResource(R.drawable.housingloan_01_press);
            activity.optionButton2
                    .setBackgroundResource(R.drawable.housingloan_02);
            activity.optionButton1.setTextColor(activity.getResources()
                    .getColor(R.color.white));
            activity.optionButton2.setTextColor(activity.getResources()
                    .getColor(R.color.text));
            activity.tabType = "amt";
            activity.termPopup.dismiss();
            activity.ratePopup.dismiss();
            activity.fundRatePopup.dismiss();
            // All popups are closed and the soft keyboard hidden so the mode change is shown
            // unobstructed.
            activity.commercialRatePopup.dismiss();
            ((InputMethodManager) activity
                    .getSystemService(Context.INPUT_METHOD_SERVICE))
                    .hideSoftInputFromWindow(
                            activity.amountInput
                                    .getWindowToken(),
                            0);
            // Results from the previous mode are hidden and reset, but only if a section is
            // showing.
            if (activity.rateSection.getVisibility() == View.VISIBLE || activity.resultSection.getVisibility() == View.VISIBLE) {
                activity.rateSection.setVisibility(View.GONE);
                activity.resultSection.setVisibility(View.GONE);
                HousingLoanActivity.calculate(activity);
            }
        }
    }
}
