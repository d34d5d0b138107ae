/*
 * Finishes CooperActivity when its back control is clicked; nothing else is saved or sent.
 */
package com.dranevex.activity;

import android.view.View;

final class CooperBackClickListener implements android.view.View.OnClickListener {
    final CooperActivity activity;

    CooperBackClickListener(CooperActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.finish();
    }
}
