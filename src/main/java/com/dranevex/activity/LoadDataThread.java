/*
 * Loads the first page of apps off the UI thread, dismisses the progress dialog, then posts
 * LoadDataFinishRunnable to the activity's handler for the view updates.
 */
package com.dranevex.activity;

import android.app.Dialog;

final class LoadDataThread extends Thread {
    final CompetitiveActivity activity;
    private final Dialog dialog;

    LoadDataThread(CompetitiveActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        activity.loadApps();
        dialog.dismiss();
        activity.handler.post(new LoadDataFinishRunnable(this));
    }
}
