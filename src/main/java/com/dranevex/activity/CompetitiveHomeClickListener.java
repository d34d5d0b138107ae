/*
 * Starts MainActivity from CompetitiveActivity with an explicit intent; no flags or extras are
 * set, and CompetitiveActivity is not finished.
 */
package com.dranevex.activity;

import android.content.Intent;
import android.view.View;

final class CompetitiveHomeClickListener implements android.view.View.OnClickListener {
    final CompetitiveActivity activity;

    CompetitiveHomeClickListener(CompetitiveActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent();
        intent.setClass(activity, MainActivity.class);
        activity.startActivity(intent);
    }
}
