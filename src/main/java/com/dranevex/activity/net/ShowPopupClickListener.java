/*
 * Opens the bottom popup on click. It first hides the keyboard and clears focus from the amount
 * and rate fields, then sizes the popup from displayMetrics, advances viewFlipper and saves the
 * current period text.
 */
package com.dranevex.activity.net;

import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

final class ShowPopupClickListener
    implements android.view.View.OnClickListener
{

    ShowPopupClickListener(NormalActivity activity)
    {
        normalActivity = activity;
    }

    @Override
    public final void onClick(View view)
    {
        ((InputMethodManager)normalActivity.getSystemService("input_method")).hideSoftInputFromWindow(normalActivity.amountEdit.getWindowToken(), 0);
        normalActivity.amountEdit.clearFocus();
        normalActivity.rateEdit.clearFocus();
        // The popup is anchored to the bottom of the window.
        normalActivity.popupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
        // A 540-pixel width wins over the height check. For example, 540 by 960 gives 960 / 2 - 50
        // = 430.
        if (normalActivity.displayMetrics.widthPixels == 540)
        {
            normalActivity.popupWindow.update(0, 0, normalActivity.displayMetrics.widthPixels, -50 + normalActivity.displayMetrics.heightPixels / 2);
        } else
        if (normalActivity.displayMetrics.heightPixels == 1280)
        {
            // For example, a height of 1280 at another width gives 640 - 120 = 520.
            normalActivity.popupWindow.update(0, 0, normalActivity.displayMetrics.widthPixels, -120 + normalActivity.displayMetrics.heightPixels / 2);
        } else
        {
            // Any other screen gets exactly half its height.
            normalActivity.popupWindow.update(0, 0, normalActivity.displayMetrics.widthPixels, normalActivity.displayMetrics.heightPixels / 2);
        }
        normalActivity.viewFlipper.showNext();
        // savedMonths holds periodText as it was when the popup opened.
        normalActivity.savedMonths = normalActivity.periodText.getText().toString();
    }

    final NormalActivity normalActivity;
}
