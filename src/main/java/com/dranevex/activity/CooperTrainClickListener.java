/*
 * Opens TrainActivity from CooperActivity, then logs a TCAgent event. The label differs from
 * CompetitiveTrainClickListener's, so the two entry points are counted apart.
 */
package com.dranevex.activity;

import android.content.Intent;
import android.view.View;

import com.dranevex.activity.train.TrainActivity;
import com.tendcloud.tenddata.TCAgent;

final class CooperTrainClickListener implements android.view.View.OnClickListener {
    final CooperActivity activity;

    CooperTrainClickListener(CooperActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent();
        intent.setClass(activity, TrainActivity.class);
        activity.startActivity(intent);

        TCAgent.onEvent(activity, "\u5546\u52A1\u5408\u4F5C-\u8D37\u6B3E\u670D\u52A1\u7CBE\u9009");
    }
}
