/*
 * Hides the soft keyboard on click. It uses the amount field's window token, which every view in
 * the same window shares.
 */
package com.dranevex.activity.net;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

final class HideKeyboardClickListener
    implements android.view.View.OnClickListener
{

    HideKeyboardClickListener(NormalActivity activity)
    {
        normalActivity = activity;
    }

    @Override
    public final void onClick(View view)
    {
        ((InputMethodManager)normalActivity.getSystemService("input_method")).hideSoftInputFromWindow(normalActivity.amountEdit.getWindowToken(), 0);
    }

    final NormalActivity normalActivity;
}
