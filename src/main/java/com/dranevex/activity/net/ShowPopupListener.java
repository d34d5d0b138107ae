/*
 * Opens NormalActivity's normalDialog on tap; DismissPopupListener closes that same dialog.
 */
package com.dranevex.activity.net;

import android.view.View;

final class ShowPopupListener implements View.OnClickListener {
    final NormalActivity activity;

    ShowPopupListener(NormalActivity normalActivity) {
        activity = normalActivity;
    }

    public final void onClick(View view) {
        activity.normalDialog.show();
    }
}
