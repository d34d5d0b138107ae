/*
 * Opens TrainActivity from CompetitiveActivity and then records a TCAgent event. The event is
 * logged after the start request, in the same order as CooperTrainClickListener.
 */
package com.dranevex.activity;

import android.content.Intent;
import android.view.View;

import com.dranevex.activity.train.TrainActivity;
import com.tendcloud.tenddata.TCAgent;

final class CompetitiveTrainClickListener implements android.view.View.OnClickListener {
    final CompetitiveActivity activity;

    CompetitiveTrainClickListener(CompetitiveActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent();
        intent.setClass(activity, TrainActivity.class);
        activity.startActivity(intent);

        TCAgent.onEvent(activity, "\u7CBE\u54C1\u63A8\u8350-\u8D37\u6B3E\u670D\u52A1\u7CBE\u9009");
    }
}
