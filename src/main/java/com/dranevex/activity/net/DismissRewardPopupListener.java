/*
 * Hides NormalSeniorActivity's normalDialog on tap, the counterpart of ShowRewardPopupListener,
 * which shows the same dialog.
 */
package com.dranevex.activity.net;

import android.view.View;

final class DismissRewardPopupListener implements View.OnClickListener {
    final NormalSeniorActivity activity;

    DismissRewardPopupListener(NormalSeniorActivity normalSeniorActivity) {
        activity = normalSeniorActivity;
    }

    public final void onClick(View view) {
        activity.normalDialog.dismiss();
    }
}
