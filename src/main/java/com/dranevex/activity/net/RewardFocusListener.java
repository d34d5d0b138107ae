/*
 * Tracks focus on the reward field: gaining focus puts the cursor at the end, and losing it
 * reformats a non-empty value. Either way, the field's current text is then saved under the
 * "reward" preference.
 */
package com.dranevex.activity.net;

import android.view.View;

import com.dranevex.util.NumberFormatUtil;

final class RewardFocusListener implements View.OnFocusChangeListener {
    final NormalSeniorActivity activity;

    RewardFocusListener(NormalSeniorActivity normalSeniorActivity) {
        activity = normalSeniorActivity;
    }

    public final void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
            activity.rewardEdit.setSelection(activity.rewardEdit.getText().length());
        } else {
            String input = activity.rewardEdit.getText().toString();
            if (input != null && !input.equals("")) {
                activity.rewardEdit.setText(NumberFormatUtil.formatInput(input));
            }
        }
        // This runs for both focus changes; commit writes synchronously, so the stored value
        // matches the field at once.
        activity.preferences.edit()
                .putString("reward", activity.rewardEdit.getText().toString()).commit();
    }
}
