/*
 * Shows the annual-rate help: it closes the period popup if it is open, then opens the shared
 * question dialog and sets its title and body.
 */
package com.dranevex.activity.net;

import android.view.View;

final class InterestRateHelpListener implements View.OnClickListener {
    final NormalActivity activity;

    InterestRateHelpListener(NormalActivity normalActivity) {
        activity = normalActivity;
    }

    public final void onClick(View view) {
        // The popup is dismissed only when it is showing, and always before the dialog opens.
        if (activity.popupWindow.isShowing()) {
            activity.popupWindow.dismiss();
        }
        // The dialog is shared with RewardRatioHelpListener, so each listener rewrites both title
        // and body.
        activity.questionDialog.show();
        activity.dialogTitleText.setText("年利率");
        activity.dialogBodyText
                .setText("        表示以年为单位缴纳的利息和贷款总额的比例。这里要注意一点的是，如果按照等额本息或者等额本金方式还款，由于每一期贷款的总额在不断的减少，所以不能简单的以一年时间内贷款总额乘以年利率来计算应该缴纳的利息。\n        例如，贷款金额为20万元，年利率为6%，如果一年内按照等额本息方式还清，则实际应缴纳的总利息为6559元, 而不是200000*6%=12000元。");
    }
}
