/*
 * Closes the NormalSeniorActivity it holds when tapped, ending that screen so the one beneath it
 * shows again.
 */
package com.dranevex.activity.net;

import android.view.View;

final class CloseSeniorListener implements View.OnClickListener {
    final NormalSeniorActivity activity;

    CloseSeniorListener(NormalSeniorActivity normalSeniorActivity) {
        activity = normalSeniorActivity;
    }

    public final void onClick(View view) {
        activity.finish();
    }
}
