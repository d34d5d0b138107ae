/*
 * Sends a broadcast with BaseActivity.EXIT_ACTION, so any receiver registered for that action is
 * notified, and then dismisses the dialog that owns this button.
 */
package com.dranevex.activity;

import android.content.Intent;
import android.view.View;

import com.dranevex.dialog.SizedDialog;
import com.dranevex.util.BaseActivity;

final class MainBroadcastClickListener implements android.view.View.OnClickListener {
    final MainActivity activity;
    private final SizedDialog dialog;

    MainBroadcastClickListener(MainActivity activity, SizedDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent();
        intent.setAction(BaseActivity.EXIT_ACTION);
        activity.sendBroadcast(intent);
        dialog.dismiss();
    }
}
