/*
 * Fills and shows NormalActivity's shared question dialog with the reward-ratio help, replacing
 * its previous title and body.
 */
package com.dranevex.activity.net;

import android.view.View;

final class RewardRatioHelpListener implements View.OnClickListener {
    final NormalActivity activity;

    RewardRatioHelpListener(NormalActivity normalActivity) {
        activity = normalActivity;
    }

    public final void onClick(View view) {
        // Unlike InterestRateHelpListener, this does not dismiss the period popup first.
        activity.questionDialog.show();
        activity.dialogTitleText.setText("奖励比例");
        activity.dialogBodyText
                .setText("        借款人发布借款标时若附加借款奖励，投标奖励金额可设为借款金额的n%，投资人将按投标金额的比例获得投标奖励。\n        例：如借款标总额10万元、投标奖励为1%，若投资人投标金额1万元，投标奖励可获得100元。");
    }
}
