/*
 * Closes the period popup and, when a saved month count exists, copies it into the period text and
 * then into the wheel picker.
 */
package com.dranevex.activity.net;

import android.view.View;

final class ApplyInputListener implements View.OnClickListener {
    final NormalActivity activity;

    ApplyInputListener(NormalActivity normalActivity) {
        activity = normalActivity;
    }

    public final void onClick(View view) {
        activity.popupWindow.dismiss();
        if (activity.savedMonths != null) {
            try {
                activity.periodText.setText(activity.savedMonths);
                // The text is set before parsing, so a non-numeric saved value still updates the
                // text but leaves the picker unchanged.
                activity.wheelPicker.setValue(Integer.parseInt(activity.savedMonths));
            } catch (Exception e) {
            }
        }
    }
}
