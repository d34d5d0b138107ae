/*
 * Logs a TCAgent event, then opens TrainActivity from MainActivity. CompetitiveActivity and
 * CooperActivity reach the same screen, but their listeners log after starting it.
 */
package com.dranevex.activity;

import android.content.Intent;
import android.view.View;

import com.dranevex.activity.train.TrainActivity;
import com.tendcloud.tenddata.TCAgent;

final class MainTrainClickListener implements android.view.View.OnClickListener {
    final MainActivity activity;

    MainTrainClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        TCAgent.onEvent(activity, "\u8D37\u6B3E\u76F4\u901A\u8F66");
        Intent intent = new Intent();
        intent.setClass(activity, TrainActivity.class);
        activity.startActivity(intent);
    }
}
