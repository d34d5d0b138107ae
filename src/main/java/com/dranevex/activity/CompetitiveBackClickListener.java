/*
 * Finishes CompetitiveActivity when its back control is clicked; nothing is saved or sent first.
 */
package com.dranevex.activity;

import android.view.View;

final class CompetitiveBackClickListener implements android.view.View.OnClickListener {
    final CompetitiveActivity activity;

    CompetitiveBackClickListener(CompetitiveActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.finish();
    }
}
