/*
 * Selects the first repayment type: only senior01Pic is visible, and "1" is stored under the
 * "repayment" preference. The Two and Three listeners store "2" and "3".
 */
package com.dranevex.activity.net;

import android.view.View;

final class SelectRepayTypeOneListener implements View.OnClickListener {
    final NormalSeniorActivity activity;

    SelectRepayTypeOneListener(NormalSeniorActivity normalSeniorActivity) {
        activity = normalSeniorActivity;
    }

    public final void onClick(View view) {
        activity.senior01Pic.setVisibility(View.VISIBLE);
        activity.senior02Pic.setVisibility(View.INVISIBLE);
        activity.senior03Pic.setVisibility(View.INVISIBLE);
        activity.preferences.edit().putString("repayment", "1").commit();
    }
}
