/*
 * Starts MainActivity from CooperActivity with an explicit intent and no flags, and leaves
 * CooperActivity open below it.
 */
package com.dranevex.activity;

import android.content.Intent;
import android.view.View;

final class CooperHomeClickListener implements android.view.View.OnClickListener {
    final CooperActivity activity;

    CooperHomeClickListener(CooperActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent();
        intent.setClass(activity, MainActivity.class);
        activity.startActivity(intent);
    }
}
