/*
 * Logs a TCAgent event and calls SetActivity.checkForUpdate with the clicked activity; the update
 * check itself lives in that static method.
 */
package com.dranevex.activity;

import android.view.View;

import com.tendcloud.tenddata.TCAgent;

final class SetUpdateClickListener implements android.view.View.OnClickListener {
    final SetActivity activity;

    SetUpdateClickListener(SetActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        TCAgent.onEvent(activity, "\u65B0\u7248\u672C\u68C0\u6D4B");

        SetActivity.checkForUpdate(activity);
    }
}
