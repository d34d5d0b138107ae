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
            // GONE keeps a result for the old period off the screen.
            activity.normalLayout.setVisibility(View.GONE);
        }
    }
}
