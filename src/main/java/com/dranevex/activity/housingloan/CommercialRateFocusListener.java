/*
 * Toggles commercialRateInput between editable and display forms as focus changes. On focus it
 * closes all four popups, strips separators from non-empty text and moves the cursor to the end.
 * On blur it reformats non-empty text with formatAmount.
 */
package com.dranevex.activity.housingloan;

import android.text.Editable;
import android.view.View;

import com.dranevex.util.NumberFormatUtil;

/**
 * This focus listener edits commercialRateInput: stripped text while focused, formatted
 * text after.
 */
final class CommercialRateFocusListener implements View.OnFocusChangeListener {
    final HousingLoanActivity activity;

    CommercialRateFocusListener(HousingLoanActivity activity) {
        this.activity = activity;
    }

    public final void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
            activity.termPopup.dismiss();
            activity.ratePopup.dismiss();
            activity.fundRatePopup.dismiss();
            activity.commercialRatePopup.dismiss();
            String rateTemp = activity.commercialRateInput.getText()
                    .toString();
            if (rateTemp != null && !rateTemp.equals("")) {
                rateTemp = NumberFormatUtil
                        .removeSeparators(rateTemp);
                activity.commercialRateInput.setText(rateTemp);
            }
            // The cursor goes to the end even when the text was empty or unchanged, so typing
            // always appends.
            Editable etext = activity.commercialRateInput.getText();
            activity.commercialRateInput.setSelection(etext.length());
        } else {
            String rateTemp = activity.commercialRateInput.getText()
                    .toString();
            // Empty text is not formatted, so a field left blank stays blank.
            if (rateTemp != null && !rateTemp.equals("")) {
                rateTemp = NumberFormatUtil
                        .formatAmount(rateTemp);
                activity.commercialRateInput.setText(rateTemp);
            }
        }
    }
}
