/*
 * Guards commercialRateInput on each edit. The old text saved in beforeTextChanged is compared
 * with the new text to hide stale results. The new value is parsed to keep it at or below 50, and
 * unparseable text clears the field.
 */
package com.dranevex.activity.housingloan;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.dranevex.util.NumberFormatUtil;

/**
 * Watches commercialRateInput, caps the value at 50 and hides the results when the number changes.
 */
final class CommercialRateTextWatcher implements TextWatcher {
    final HousingLoanActivity activity;

    CommercialRateTextWatcher(HousingLoanActivity activity) {
        this.activity = activity;
    }

    public final void afterTextChanged(Editable editable) {

    }

    public final void beforeTextChanged(CharSequence s, int start, int count,
            int after) {
        // Records the text before the edit in the shared textBeforeEdit field.
        activity.textBeforeEdit = s.toString();
    }

    public final void onTextChanged(CharSequence s, int start, int before,
            int count) {
        Editable etext = activity.commercialRateInput.getText();
        String rateTemp = activity.commercialRateInput.getText().toString();
        rateTemp = NumberFormatUtil.removeSeparators(rateTemp);

        // Both sides pass through removeSeparators, so only a change in the number itself hides
        // the equal-principal and equal-installment sections.
        if (!rateTemp.equals(NumberFormatUtil.removeSeparators(activity.textBeforeEdit))) {
            activity.equalPrincipalSection.setVisibility(View.GONE);
            activity.equalInstallmentSection.setVisibility(View.GONE);
        }

        if (rateTemp != null && !rateTemp.equals("") && !rateTemp.equals(".")) {
            try {
                double temp = Double.parseDouble(rateTemp);
                // 50 itself is accepted. Typing "1" after "5" gives 51, so the character before
                // the cursor, the "1", is deleted, leaving "5".
                if (temp > 50) {
                    etext.delete(activity.commercialRateInput.getSelectionStart() - 1,
                            activity.commercialRateInput.getSelectionEnd());
                    activity.commercialRateInput.setText(etext);
                    activity.commercialRateInput.setSelection(etext.length());
                }
            } catch (Exception e) {
                // Any parse failure, such as a second decimal point, empties the field.
                activity.commercialRateInput.getText().clear();
            }
        }
    }
}
