/*
 * Swaps fundRateInput between raw and formatted text on focus changes. Gaining focus closes all
 * four popups, writes removeSeparators of non-empty text back in one step and moves the cursor to
 * the end. Losing focus writes formatAmount of non-empty text.
 */
package com.dranevex.activity.housingloan;

import android.text.Editable;
import android.view.View;

import com.dranevex.util.NumberFormatUtil;

/**
 * Focus listener for fundRateInput: shows unformatted text while editing and formatted text after.
 */
final class FundRateFocusListener implements View.OnFocusChangeListener {
    final HousingLoanActivity activity;

    FundRateFocusListener(HousingLoanActivity activity) {
        this.activity = activity;
    }

    public final void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
            activity.termPopup.dismiss();
            activity.ratePopup.dismiss();
            activity.fundRatePopup.dismiss();
            activity.commercialRatePopup.dismiss();
            String rateTemp = activity.fundRateInput.getText().toString();
            if (rateTemp != null && !rateTemp.equals("")) {
                activity.fundRateInput
                        .setText(NumberFormatUtil.removeSeparators(rateTemp));
            }
            // The cursor is placed at the end after any rewrite, so further typing appends to the
            // number.
            Editable etext = activity.fundRateInput.getText();
            activity.fundRateInput.setSelection(etext.length());
        } else {
            String rateTemp = activity.fundRateInput.getText().toString();
            // Blank text is left alone rather than formatted.
            if (rateTemp != null && !rateTemp.equals("")) {
                rateTemp = NumberFormatUtil.formatAmount(rateTemp);
                activity.fundRateInput.setText(rateTemp);
            }
        }
    }
}
