/*
 * Runs on every edit of commercialAmountInput. beforeTextChanged saves the old text in
 * activity.textBeforeEdit, which the other amount and rate watchers also write. onTextChanged
 * compares the separator-stripped new and old text to decide whether results are stale, then
 * parses the new value to enforce the cap.
 */
package com.dranevex.activity.housingloan;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.dranevex.util.NumberFormatUtil;

/**
 * Watches commercialAmountInput, caps it at 10,000,000 and hides results when its numeric value
 * changes.
 */
final class CommercialAmountTextWatcher implements TextWatcher {
    final HousingLoanActivity activity;

    CommercialAmountTextWatcher(HousingLoanActivity activity) {
        this.activity = activity;
    }

    public final void afterTextChanged(Editable editable) {

    }

    public final void beforeTextChanged(CharSequence s, int start, int count,
            int after) {
        activity.textBeforeEdit = s.toString();
    }

    public final void onTextChanged(CharSequence s, int start, int before,
            int count) {
        Editable etext = activity.commercialAmountInput.getText();
        String principalTemp = activity.commercialAmountInput
                .getText().toString();
        principalTemp = NumberFormatUtil
                .removeSeparators(principalTemp);

        // Both sides pass through removeSeparators, so an edit that only changes what that call
        // drops leaves the results on screen.
        if (!principalTemp.equals(NumberFormatUtil
                .removeSeparators(activity.textBeforeEdit))) {
            activity.equalPrincipalSection.setVisibility(View.GONE);
            activity.equalInstallmentSection.setVisibility(View.GONE);
        }

        // A lone "." is skipped because Double.parseDouble would reject it, and the catch below
        // would clear the field while the user starts a decimal.
        if (principalTemp != null && !principalTemp.equals("")
                && !principalTemp.equals(".")) {
            try {
                double temp = Double.parseDouble(principalTemp);
                if (temp > 10000000.0) {
                    // The character just before the cursor, normally the one just typed, is
                    // removed. With the cursor at the end, "2000000" plus a typed "0" parses as
                    // 20000000, which is over the cap, so the "0" is deleted and "2000000"
                    // remains.
                    etext.delete(activity.commercialAmountInput.getSelectionStart() - 1,
                            activity.commercialAmountInput.getSelectionEnd());
                    activity.commercialAmountInput.setText(etext);
                    activity.commercialAmountInput.setSelection(etext.length());
                }
            } catch (Exception e) {
                // Text that still fails to parse, e.g. "1.2.3", empties the field.
                activity.commercialAmountInput.getText().clear();
            }
        }
    }
}
