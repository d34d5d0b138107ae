/*
 * Validates fundRateInput after each edit against the text saved by beforeTextChanged. A change in
 * the separator-free value hides both result sections, and a value above 50 loses the character
 * before the cursor.
 */
package com.dranevex.activity.housingloan;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.dranevex.util.NumberFormatUtil;

/**
 * Watches fundRateInput, limits it to 50 and hides both result sections when the value really
 * changes.
 */
final class FundRateTextWatcher implements TextWatcher {
    final HousingLoanActivity activity;

    FundRateTextWatcher(HousingLoanActivity activity) {
        this.activity = activity;
    }

    public final void afterTextChanged(Editable editable) {

    }

    public final void beforeTextChanged(CharSequence s, int start, int count,
            int after) {
        // Shared textBeforeEdit holds this field's text from just before the edit.
        activity.textBeforeEdit = s.toString();
    }

    public final void onTextChanged(CharSequence s, int start, int before,
            int count) {
        Editable etext = activity.fundRateInput.getText();
        String rateTemp = activity.fundRateInput.getText().toString();
        rateTemp = NumberFormatUtil.removeSeparators(rateTemp);

        // Edits that only change formatting leave the stripped text equal and keep the results
        // visible.
        if (!rateTemp.equals(NumberFormatUtil.removeSeparators(activity.textBeforeEdit))) {
            activity.equalPrincipalSection.setVisibility(View.GONE);
            activity.equalInstallmentSection.setVisibility(View.GONE);
        }

        // Empty text and a bare "." skip parsing, since parsing "." would throw and clear the
        // field mid-entry.
        if (rateTemp != null && !rateTemp.equals("") && !rateTemp.equals(".")) {
            try {
                double temp = Double.parseDouble(rateTemp);
                // Typing "5" after "6" gives 65, so that "5" is removed and "6" remains; exactly
                // 50 passes.
                if (temp > 50) {
                    etext.delete(activity.fundRateInput.getSelectionStart() - 1,
                            activity.fundRateInput.getSelectionEnd());
                    activity.fundRateInput.setText(etext);
                    activity.fundRateInput.setSelection(etext.length());
                }
            } catch (Exception e) {
                // A failed parse clears the field rather than keeping the invalid text.
                activity.fundRateInput.getText().clear();
            }
        }
    }
}
