/*
 * Logs a TCAgent event and then opens GeneralActivity from MainActivity; here the event is
 * recorded before the start, unlike the Train listeners of CompetitiveActivity and CooperActivity.
 */
package com.dranevex.activity;

import android.content.Intent;
import android.view.View;

import com.dranevex.activity.general.GeneralActivity;
import com.tendcloud.tenddata.TCAgent;

final class MainGeneralClickListener implements android.view.View.OnClickListener {
    final MainActivity activity;

    MainGeneralClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        TCAgent.onEvent(activity, "\u901a\u7528\u8D37\u6B3E\u8BA1\u7B97");

        Intent intent = new Intent();
        intent.setClass(activity, GeneralActivity.class);
        activity.startActivity(intent);
    }
}
