/*
 * Records a TCAgent event, then opens NetTabActivity from MainActivity using an explicit intent
 * without extras or flags. The main screen is not finished.
 */
package com.dranevex.activity;

import android.content.Intent;
import android.view.View;

import com.dranevex.activity.net.NetTabActivity;
import com.tendcloud.tenddata.TCAgent;

final class MainNetClickListener implements android.view.View.OnClickListener {
    final MainActivity activity;

    MainNetClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        TCAgent.onEvent(activity, "\u7F51\u7EDC\u8D37\u6B3E\u8BA1\u7B97");

        Intent intent = new Intent();
        intent.setClass(activity, NetTabActivity.class);
        activity.startActivity(intent);
    }
}
