package com.dranevex.activity.net;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.dranevex.activity.MainActivity;

/**
 * Starts MainActivity from the detail or the advanced-settings screen. No flags are set, so a new
 * instance is placed on top of the back stack.
 */
final class OpenMainListener implements View.OnClickListener {
    final Activity activity;

    OpenMainListener(Activity activity) {
        this.activity = activity;
    }

    public final void onClick(View view) {
        Intent intent = new Intent();
        intent.setClass(activity, MainActivity.class);
        activity.startActivity(intent);
    }
}
