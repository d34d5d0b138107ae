package com.dranevex.activity.net;

import android.view.View;

/**
 * Closes the popup and hides the result layout when the chosen period no longer matches the saved
 * one.
 */
final class DismissAndHideListener implements View.OnClickListener {
    final NormalActivity activity;

    DismissAndHideListener(NormalActivity normalActivity) {
        activity = normalActivity;
    }

    public final void onClick(View view) {
        activity.popupWindow.dismiss();
        if (!activity.periodText.getText().toString().equals(activity.savedMonths)) {
            // The value 8 is View.GONE, so a result for the old period is not left on screen.
            activity.normalLayout.setVisibility(8);
        }
    }
}
