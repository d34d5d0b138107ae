/*
 * From SetActivity, logs a TCAgent event and opens CooperActivity, where CooperBackClickListener
 * and CooperHomeClickListener handle leaving it.
 */
package com.dranevex.activity;

import android.content.Intent;
import android.view.View;

import com.tendcloud.tenddata.TCAgent;

final class SetCooperClickListener implements android.view.View.OnClickListener {
    final SetActivity activity;

    SetCooperClickListener(SetActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        TCAgent.onEvent(activity, "\u5546\u52A1\u5408\u4F5C");

        Intent intent = new Intent();
        intent.setClass(activity, CooperActivity.class);
        activity.startActivity(intent);
    }
}
