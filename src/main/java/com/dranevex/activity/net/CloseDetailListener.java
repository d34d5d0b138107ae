/*
 * Closes the NormalDtlActivity it holds when its view is tapped, so the screen beneath it
 * reappears.
 */
package com.dranevex.activity.net;

import android.view.View;

final class CloseDetailListener implements View.OnClickListener {
    final NormalDtlActivity activity;

    CloseDetailListener(NormalDtlActivity normalDtlActivity) {
        activity = normalDtlActivity;
    }

    public final void onClick(View view) {
        activity.finish();
    }
}
