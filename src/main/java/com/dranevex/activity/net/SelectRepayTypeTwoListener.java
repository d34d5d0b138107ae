/*
 * Selects the second repayment type: only senior02Pic is visible, and "2" is stored under
 * "repayment". The One and Three listeners store the other values.
 */
package com.dranevex.activity.net;

import android.view.View;

final class SelectRepayTypeTwoListener implements View.OnClickListener {
    final NormalSeniorActivity activity;

    SelectRepayTypeTwoListener(NormalSeniorActivity normalSeniorActivity) {
        activity = normalSeniorActivity;
    }

    public final void onClick(View view) {
        activity.senior01Pic.setVisibility(View.INVISIBLE);
        activity.senior02Pic.setVisibility(View.VISIBLE);
        activity.senior03Pic.setVisibility(View.INVISIBLE);
        activity.preferences.edit().putString("repayment", "2").commit();
    }
}
