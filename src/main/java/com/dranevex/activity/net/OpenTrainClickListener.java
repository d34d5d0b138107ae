/*
 * Opens TrainActivity from NetTabActivity on click, then records a TCAgent analytics event.
 * startActivity only queues the launch, so the event is logged before the new screen appears.
 */
package com.dranevex.activity.net;

import android.content.Intent;
import android.view.View;

import com.dranevex.activity.train.TrainActivity;
import com.tendcloud.tenddata.TCAgent;

final class OpenTrainClickListener implements View.OnClickListener
{
    final NetTabActivity tabActivity;

    OpenTrainClickListener(NetTabActivity activity)
    {
        tabActivity = activity;
    }

    @Override
    public final void onClick(View view)
    {
        Intent intent = new Intent();
        intent.setClass(tabActivity, TrainActivity.class);
        tabActivity.startActivity(intent);
        TCAgent.onEvent(tabActivity, "\u7f51\u7edc\u8d37\u6b3e\u8ba1\u7b97-\u8d37\u6b3e\u670d\u52a1\u7cbe\u9009");
    }
}
