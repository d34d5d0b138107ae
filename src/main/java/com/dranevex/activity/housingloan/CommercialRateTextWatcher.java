package com.dranevex.activity.housingloan;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.dranevex.util.NumberFormatUtil;

/**
 * Watches rateInput3, caps the value at 50 and hides the results when the number changes.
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
        // Records the text before the edit in the shared pickerLabel2 field.
        activity.pickerLabel2 = s.toString();
    }

    public final void onTextChanged(CharSequence s, int start, int before,
            int count) {
        Editable etext = activity.rateInput3.getText();
        String term = activity.rateInput3.getText().toString();
        term = NumberFormatUtil.removeSeparators(term);

        // Comparing stripped values ignores changes that only reformat the text.
        if (!term.equals(NumberFormatUtil.removeSeparators(activity.pickerLabel2))) {
            activity.rateSection.setVisibility(View.GONE);
            activity.resultSection.setVisibility(View.GONE);
        }

        // An empty value or a lone "." is not parsed.
        if (term != null && !term.equals("") && !term.equals(".")) {
            try {
                double temp = Double.parseDouble(term);
                if (temp > 50) {
                    // When the value goes above 50, the character before the caret is removed to
                    // cancel the keystroke.
                    etext.delete(activity.rateInput3.getSelectionStart() - 1,
                            activity.rateInput3.getSelectionEnd());
                    activity.rateInput3.setText(etext);
                    activity.rateInput3.setSelection(etext.length());
                }
            } catch (Exception e) {
                // Text that will not parse clears the field.
                activity.rateInput3.getText().clear();
            }
        }
    }
}
