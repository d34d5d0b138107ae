/*
 * Records a TCAgent event and starts SetActivity from MainActivity with an explicit intent; the
 * main screen stays open beneath it.
 */
package com.dranevex.activity;

import android.content.Intent;
import android.view.View;

import com.tendcloud.tenddata.TCAgent;

final class MainSettingsClickListener implements android.view.View.OnClickListener {
    final MainActivity activity;

    MainSettingsClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        TCAgent.onEvent(activity, "\u4E3B\u9875\u2014\u2014\u8BBE\u7F6E");

        Intent intent = new Intent();
        intent.setClass(activity, SetActivity.class);
        activity.startActivity(intent);
    }
}
