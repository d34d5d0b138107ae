package com.dranevex.activity;

import android.content.Intent;
import android.view.View;

import com.dranevex.dialog.SizedDialog;

final class MainBroadcastClickListener implements android.view.View.OnClickListener {
    final MainActivity activity;
    private final SizedDialog dialog;

    MainBroadcastClickListener(MainActivity mainactivity, SizedDialog sizeddialog) {
        super();
        activity = mainactivity;
        dialog = sizeddialog;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent();
        intent.setAction("com.dranevex.creditAssistant");
        activity.sendBroadcast(intent);
        dialog.dismiss();
    }
}
