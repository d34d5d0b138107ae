/*
 * Selects the third repayment type: only senior03Pic is visible, and "3" is stored under
 * "repayment". The One and Two listeners store "1" and "2".
 */
package com.dranevex.activity.net;

import android.view.View;

final class SelectRepayTypeThreeListener implements View.OnClickListener {
    final NormalSeniorActivity activity;

    SelectRepayTypeThreeListener(NormalSeniorActivity normalSeniorActivity) {
        activity = normalSeniorActivity;
    }

    public final void onClick(View view) {
        activity.senior01Pic.setVisibility(View.INVISIBLE);
        activity.senior02Pic.setVisibility(View.INVISIBLE);
        activity.senior03Pic.setVisibility(View.VISIBLE);
        activity.preferences.edit().putString("repayment", "3").commit();
    }
}
