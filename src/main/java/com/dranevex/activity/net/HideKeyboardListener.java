/*
 * On tap, hides the soft keyboard and clears focus from the reward field of its
 * NormalSeniorActivity.
 */
package com.dranevex.activity.net;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

final class HideKeyboardListener implements View.OnClickListener {
    final NormalSeniorActivity activity;

    HideKeyboardListener(NormalSeniorActivity normalSeniorActivity) {
        activity = normalSeniorActivity;
    }

    /**
     * The reward field's own window token is used, so the keyboard closes whichever view was
     * tapped.
     */
    public final void onClick(View view) {
        ((InputMethodManager) activity.getSystemService("input_method"))
                .hideSoftInputFromWindow(activity.rewardEdit
                        .getWindowToken(), 0);
        activity.rewardEdit.clearFocus();
    }
}
