/*
 * Opens TrainActivity from the repayment-detail screen, then logs an analytics event for that tap.
 */
package com.dranevex.activity.net;

import android.content.Intent;
import android.view.View;

import com.dranevex.activity.train.TrainActivity;
import com.tendcloud.tenddata.TCAgent;

final class OpenTrainListener implements View.OnClickListener {
    final NormalDtlActivity activity;

    OpenTrainListener(NormalDtlActivity normalDtlActivity) {
        activity = normalDtlActivity;
    }

    public final void onClick(View view) {
        Intent intent = new Intent();
        intent.setClass(activity, TrainActivity.class);
        activity.startActivity(intent);
        // This is logged after the launch request, so a start that throws skips the event.
        TCAgent.onEvent(activity, "网络贷款-普通投标还款明细-贷款服务精选");
    }
}
