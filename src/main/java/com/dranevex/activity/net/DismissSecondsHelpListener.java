/*
 * Hides SecondsActivity's questionDialog on tap, closing the annual-rate help that
 * SecondsInterestHelpListener fills and shows.
 */
package com.dranevex.activity.net;

import android.view.View;

final class DismissSecondsHelpListener implements View.OnClickListener {
    final SecondsActivity activity;

    DismissSecondsHelpListener(SecondsActivity secondsActivity) {
        activity = secondsActivity;
    }

    public final void onClick(View view) {
        activity.questionDialog.dismiss();
    }
}
