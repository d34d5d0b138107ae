package com.dranevex.activity.housingloan;

import android.text.Editable;
import android.view.View;

import com.dranevex.util.NumberFormatUtil;

/**
 * Focus listener for fundInput: strips formatting on focus and formats again when focus is lost.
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
            activity.datePopup1.dismiss();
            // Both date popups are dismissed as well as the term and rate popups.
            activity.datePopup2.dismiss();
            String rateTemp = activity.fundInput.getText()
                    .toString();
            if (rateTemp != null && !rateTemp.equals("")) {
                rateTemp = NumberFormatUtil
                        .removeSeparators(rateTemp);
                // Raw digits are shown so editing does not fight the separators.
                activity.fundInput.setText(rateTemp);
            }
            Editable etext = activity.fundInput.getText();
            // Puts the caret at the end of the rewritten text.
            activity.fundInput.setSelection(etext.length());
        } else {
            String rateTemp = activity.fundInput.getText()
                    .toString();
            if (rateTemp != null && !rateTemp.equals("")) {
                // Only applied to non-empty text.
                rateTemp = NumberFormatUtil
                        .formatAmount(rateTemp);
                activity.fundInput.setText(rateTemp);
            }
        }
    }
}
