/*
 * Opens NormalSeniorActivity's normalDialog on tap; DismissRewardPopupListener hides that same
 * dialog again.
 */
package com.dranevex.activity.net;

import android.view.View;

final class ShowRewardPopupListener implements View.OnClickListener {
    final NormalSeniorActivity activity;

    ShowRewardPopupListener(NormalSeniorActivity normalSeniorActivity) {
        activity = normalSeniorActivity;
    }

    public final void onClick(View view) {
        activity.normalDialog.show();
    }
}
