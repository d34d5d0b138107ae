/*
 * Keeps the reward field of NormalSeniorActivity at 50 or below: after each edit the whole text is
 * parsed, and a value above 50 loses the character before the cursor.
 */
package com.dranevex.activity.net;

import android.text.Editable;
import android.text.TextWatcher;

final class MaxValueWatcher implements TextWatcher {
    final NormalSeniorActivity activity;

    MaxValueWatcher(NormalSeniorActivity normalSeniorActivity) {
        activity = normalSeniorActivity;
    }

    public final void afterTextChanged(Editable editable) {
    }

    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    // Removes the last typed character when the value goes above 50.
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        Editable editable = activity.rewardEdit.getText();
        String input = activity.rewardEdit.getText().toString();
        // Empty text and a lone point are skipped because they cannot be parsed as numbers.
        if (input != null && !input.equals("") && !input.equals(".")) {
            try {
                if (Double.parseDouble(input) > 50.0d) {
                    // The deletion runs from one before the selection start to its end. Typing 5
                    // after "50" gives "505", so the new 5 is removed and "50" remains.
                    editable.delete(activity.rewardEdit.getSelectionStart() - 1,
                            activity.rewardEdit.getSelectionEnd());
                    // setText runs this watcher again, but the shorter value is back in range, so
                    // nothing more is deleted.
                    activity.rewardEdit.setText(editable);
                    activity.rewardEdit.setSelection(editable.length());
                }
            } catch (Exception e) {
                // Text that still fails to parse, such as "1..", is cleared.
                activity.rewardEdit.getText().clear();
            }
        }
    }
}
