/*
 * Watches the amount field on the seconds screen. It hides the result area when the amount really
 * changes and keeps the value at 10,000,000 or below.
 */
package com.dranevex.activity.net;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.dranevex.util.NumberFormatUtil;

final class SecondsTextWatcher implements TextWatcher {
    final SecondsActivity activity;

    SecondsTextWatcher(SecondsActivity secondsActivity) {
        activity = secondsActivity;
    }

    public final void afterTextChanged(Editable editable) {
    }

    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        // Saves the text before each edit so that onTextChanged can compare the old amount with
        // the new one.
        activity.amountInput = charSequence.toString();
    }

    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        Editable editable = activity.amountEdit.getText();
        String amount = NumberFormatUtil
                .removeSeparators(activity.amountEdit.getText().toString());
        // Both sides are compared without separators, so reformatting alone keeps the results
        // shown.
        if (!amount.equals(NumberFormatUtil
                .removeSeparators(activity.amountInput))) {
            activity.secondsLayout.setVisibility(View.GONE);
        }
        if (amount != null && !amount.equals("") && !amount.equals(".")) {
            try {
                // Above the cap, the character before the cursor is removed: typing 0 after
                // 10000000 gives 100000000, which is cut back to 10000000.
                if (Double.parseDouble(amount) > 10000000.0d) {
                    editable.delete(activity.amountEdit.getSelectionStart() - 1,
                            activity.amountEdit.getSelectionEnd());
                    activity.amountEdit.setText(editable);
                    activity.amountEdit.setSelection(editable.length());
                }
            } catch (Exception e) {
                // Text that cannot be parsed is cleared.
                activity.amountEdit.getText().clear();
            }
        }
    }
}
