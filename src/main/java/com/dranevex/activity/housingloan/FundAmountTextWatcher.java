/*
 * Checks every edit of fundAmountInput. beforeTextChanged stores the old text in the activity-wide
 * textBeforeEdit. onTextChanged strips separators from the old and new text, hides both result
 * sections when the number differs, and parses the new value to keep it at or under 10,000,000.
 */
package com.dranevex.activity.housingloan;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.dranevex.util.NumberFormatUtil;

/**
 * Watches fundAmountInput, caps its value at 10,000,000 and hides stale results whenever the number
 * changes.
 */
final class FundAmountTextWatcher implements TextWatcher {
    final HousingLoanActivity activity;

    FundAmountTextWatcher(HousingLoanActivity activity) {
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
        Editable etext = activity.fundAmountInput.getText();
        String fundTemp = activity.fundAmountInput.getText().toString();
        fundTemp = NumberFormatUtil.removeSeparators(fundTemp);

        if (!fundTemp.equals(NumberFormatUtil.removeSeparators(activity.textBeforeEdit))) {
            activity.equalPrincipalSection.setVisibility(View.GONE);
            activity.equalInstallmentSection.setVisibility(View.GONE);
        }

        // Blank text and a lone "." are not parsed, so the user can start an amount with a decimal
        // point without the catch emptying the field.
        if (fundTemp != null && !fundTemp.equals("") && !fundTemp.equals(".")) {
            try {
                double temp = Double.parseDouble(fundTemp);
                // Over the cap, the character before the cursor is deleted: "9999999" followed by
                // "9" gives 99999999, and removing that "9" restores "9999999".
                if (temp > 10000000.0) {
                    etext.delete(activity.fundAmountInput.getSelectionStart() - 1,
                            activity.fundAmountInput.getSelectionEnd());
                    activity.fundAmountInput.setText(etext);
                    activity.fundAmountInput.setSelection(etext.length());
                }
            } catch (Exception e) {
                // Unparseable text such as "1.2.3" clears the whole field.
                activity.fundAmountInput.getText().clear();
            }
        }
    }
}
