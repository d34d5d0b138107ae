/*
 * Switches commercialAmountInput between a plain editing form and a display form as focus moves.
 * Gaining focus closes all four popups, passes non-empty text through removeSeparators and puts
 * the cursor at the end. Losing focus passes non-empty text through formatAmount. An empty field
 * is left empty either way.
 */
package com.dranevex.activity.housingloan;

import android.text.Editable;
import android.view.View;

import com.dranevex.util.NumberFormatUtil;

/**
 * Focus listener for commercialAmountInput: strips formatting on focus and formats again when
 * focus is lost.
 */
final class CommercialAmountFocusListener implements View.OnFocusChangeListener {
    final HousingLoanActivity activity;

    CommercialAmountFocusListener(HousingLoanActivity activity) {
        this.activity = activity;
    }

    public final void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
            activity.termPopup.dismiss();
            activity.ratePopup.dismiss();
            activity.fundRatePopup.dismiss();
            // Both rate-option popups are dismissed as well as the term and rate popups.
            activity.commercialRatePopup.dismiss();
            String amountTemp = activity.commercialAmountInput.getText()
                    .toString();
            if (amountTemp != null && !amountTemp.equals("")) {
                amountTemp = NumberFormatUtil
                        .removeSeparators(amountTemp);
                activity.commercialAmountInput.setText(amountTemp);
            }
            // The cursor is moved to the end even when the text was empty or not rewritten, so
            // typing continues after the last character.
            Editable etext = activity.commercialAmountInput.getText();
            activity.commercialAmountInput.setSelection(etext.length());
        } else {
            String amountTemp = activity.commercialAmountInput.getText()
                    .toString();
            if (amountTemp != null && !amountTemp.equals("")) {
                amountTemp = NumberFormatUtil
                        .formatAmount(amountTemp);
                activity.commercialAmountInput.setText(amountTemp);
            }
        }
    }
}
