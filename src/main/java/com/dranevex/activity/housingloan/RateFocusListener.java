/*
 * Rewrites rateInput when focus moves. Gaining focus closes only termPopup and ratePopup, unlike
 * the fund and commercial field listeners that close four. It also strips separators from
 * non-empty text and moves the cursor to the end. Losing focus reformats non-empty text with
 * formatAmount.
 */
package com.dranevex.activity.housingloan;

import android.text.Editable;
import android.view.View;

import com.dranevex.util.NumberFormatUtil;

/**
 * Focus listener that edits activity.rateInput: plain digits while focused,
 * formatted text once focus leaves.
 */
final class RateFocusListener implements View.OnFocusChangeListener {
    final HousingLoanActivity activity;

    RateFocusListener(HousingLoanActivity activity) {
        this.activity = activity;
    }

    public final void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
            activity.termPopup.dismiss();
            activity.ratePopup.dismiss();
            String rateTemp = activity.rateInput.getText().toString();
            if (rateTemp != null && !rateTemp.equals("")) {
                rateTemp = NumberFormatUtil.removeSeparators(rateTemp);
                activity.rateInput.setText(rateTemp);
            }
            // The cursor is moved to the end even when nothing was rewritten, so typing always
            // appends.
            Editable etext = activity.rateInput.getText();
            activity.rateInput.setSelection(etext.length());
        } else {
            String rateTemp = activity.rateInput.getText().toString();
            // Empty text is not formatted, so a blank field stays blank.
            if (rateTemp != null && !rateTemp.equals("")) {
                rateTemp = NumberFormatUtil.formatAmount(rateTemp);
                activity.rateInput.setText(rateTemp);
            }
        }
    }
}
