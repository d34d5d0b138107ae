package com.dranevex.activity.housingloan;

import android.text.Editable;
import android.view.View;

import com.dranevex.util.NumberFormatUtil;

/**
 * Focus listener for principalInput: strips formatting on focus so the raw number can be edited,
 * and formats it again on blur.
 */
final class FundAmountFocusListener implements View.OnFocusChangeListener {
    final HousingLoanActivity activity;

    FundAmountFocusListener(HousingLoanActivity activity) {
        this.activity = activity;
    }

    public final void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
            activity.termPopup.dismiss();
            activity.ratePopup.dismiss();
            // All four popups are closed, including both date popups.
            activity.datePopup1.dismiss();
            activity.datePopup2.dismiss();
            String rateTemp = activity.principalInput.getText().toString();
            if (rateTemp != null && !rateTemp.equals("")) {
                rateTemp = NumberFormatUtil.removeSeparators(rateTemp);
                activity.principalInput.setText(rateTemp);
            }
            Editable etext = activity.principalInput.getText();
            // Moves the caret to the end after the rewrite above.
            activity.principalInput.setSelection(etext.length());
        } else {
            String rateTemp = activity.principalInput.getText().toString();
            if (rateTemp != null && !rateTemp.equals("")) {
                // Empty text is left as is rather than formatted.
                rateTemp = NumberFormatUtil.formatAmount(rateTemp);
                activity.principalInput.setText(rateTemp);
            }
        }
    }
}
