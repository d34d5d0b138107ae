/*
 * Opens MainActivity from AboutActivity on click with a plain explicit intent; AboutActivity is
 * not finished, so it stays below the new screen.
 */
package com.dranevex.activity;

import android.content.Intent;
import android.view.View;

final class AboutHomeClickListener implements android.view.View.OnClickListener {
    final AboutActivity activity;

    AboutHomeClickListener(AboutActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent();
        intent.setClass(activity, MainActivity.class);
        activity.startActivity(intent);
    }
}
