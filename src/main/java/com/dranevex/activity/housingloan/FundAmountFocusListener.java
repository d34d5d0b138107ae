package com.dranevex.activity.housingloan;

import android.text.Editable;
import android.view.View;

import com.dranevex.util.NumberFormatUtil;

/**
 * Focus listener for fundAmountInput: strips formatting on focus so the raw number can be edited,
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
            // All four popups are closed, including both rate-option popups.
            activity.fundRatePopup.dismiss();
            activity.commercialRatePopup.dismiss();
            String amountTemp = activity.fundAmountInput.getText().toString();
            // Empty text is not rewritten, which avoids a needless setText and the text-change
            // callbacks it fires.
            if (amountTemp != null && !amountTemp.equals("")) {
                // Because the watcher compares unformatted text, this rewrite does not hide the
                // results.
                amountTemp = NumberFormatUtil.removeSeparators(amountTemp);
                activity.fundAmountInput.setText(amountTemp);
            }
            Editable etext = activity.fundAmountInput.getText();
            // Moves the caret to the end after the rewrite above.
            activity.fundAmountInput.setSelection(etext.length());
        } else {
            String amountTemp = activity.fundAmountInput.getText().toString();
            if (amountTemp != null && !amountTemp.equals("")) {
                // Empty text is left as is rather than formatted.
                amountTemp = NumberFormatUtil.formatAmount(amountTemp);
                // This setText also runs FundAmountTextWatcher, which sees the same unformatted
                // value and keeps the results visible.
                activity.fundAmountInput.setText(amountTemp);
            }
        }
    }
}
