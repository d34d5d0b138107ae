/*
 * Hides NormalSeniorActivity's questionDialog on tap; ShowRewardRatioListener fills and shows that
 * dialog with the reward-ratio help.
 */
package com.dranevex.activity.net;

import android.view.View;

final class DismissRewardRatioListener implements View.OnClickListener {
    final NormalSeniorActivity activity;

    DismissRewardRatioListener(NormalSeniorActivity normalSeniorActivity) {
        activity = normalSeniorActivity;
    }

    public final void onClick(View view) {
        activity.questionDialog.dismiss();
    }
}
