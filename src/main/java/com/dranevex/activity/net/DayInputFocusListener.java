package com.dranevex.activity.net;

import android.view.View;

import com.dranevex.util.NumberFormatUtil;

/**
 * On focus, closes the time popup and moves the cursor to the end. On focus loss, formats the rate
 * value if it is not empty.
 */
final class DayInputFocusListener implements View.OnFocusChangeListener {
    final DayActivity activity;

    DayInputFocusListener(DayActivity dayActivity) {
        activity = dayActivity;
    }

    public final void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
            activity.timePopup.dismiss();
            activity.rateEdit.setSelection(activity.rateEdit.getText().length());
            return;
        }
        String input = activity.rateEdit.getText().toString();
        if (input != null && !input.equals("")) {
            activity.rateEdit.setText(NumberFormatUtil.formatInput(input));
        }
    }
}
