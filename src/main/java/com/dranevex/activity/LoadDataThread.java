package com.dranevex.activity;

import android.app.Dialog;

final class LoadDataThread extends Thread {
    final CompetitiveActivity activity;
    private final Dialog dialog;

    LoadDataThread(CompetitiveActivity competitiveactivity, Dialog dialog1) {
        super();
        activity = competitiveactivity;
        dialog = dialog1;
    }

    @Override
    public final void run() {
        activity.loadApps();
        dialog.dismiss();
        activity.handler.post(new LoadDataFinishRunnable(this));
    }
}
