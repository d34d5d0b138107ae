/*
 * Hides NormalActivity's normalDialog on tap; ShowPopupListener opens that same dialog.
 */
package com.dranevex.activity.net;

import android.view.View;

final class DismissPopupListener implements View.OnClickListener {
    final NormalActivity activity;

    DismissPopupListener(NormalActivity normalActivity) {
        activity = normalActivity;
    }

    public final void onClick(View view) {
        activity.normalDialog.dismiss();
    }
}
