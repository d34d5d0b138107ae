/*
 * Logs a TCAgent event and opens RatingFirstActivity, but only when AppUtils.checkNetworkAvailable
 * reports a connection.
 */
package com.dranevex.activity;

import android.content.Intent;
import android.view.View;

import com.dranevex.activity.rating.RatingFirstActivity;
import com.dranevex.util.AppUtils;
import com.tendcloud.tenddata.TCAgent;

final class MainRatingClickListener implements android.view.View.OnClickListener {
    final MainActivity activity;

    MainRatingClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        TCAgent.onEvent(activity, "\u8D37\u6B3E\u4FE1\u7528\u8BC4\u7EA7");

        // The event is logged before this check, so taps made without a network are still counted;
        // in that case the click just returns.
        if (!AppUtils.checkNetworkAvailable(activity))
            return;
        Intent intent = new Intent();
        intent.setClass(activity, RatingFirstActivity.class);
        activity.startActivity(intent);
    }
}
