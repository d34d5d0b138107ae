/*
 * Closes AboutActivity when its back control is clicked, by finishing the activity this listener
 * was built with.
 */
package com.dranevex.activity;

import android.view.View;

final class AboutBackClickListener implements android.view.View.OnClickListener {
    final AboutActivity activity;

    AboutBackClickListener(AboutActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.finish();
    }
}
