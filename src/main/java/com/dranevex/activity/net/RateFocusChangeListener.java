/*
 * On focus, closes NormalActivity's popup and moves the caret to the end of the rate field. On
 * blur, non-empty text is rewritten with NumberFormatUtil.formatAmount. Unlike the amount field,
 * separators are not removed when focus returns.
 */
package com.dranevex.activity.net;

import android.text.Editable;
import android.view.View;

import com.dranevex.util.NumberFormatUtil;

final class RateFocusChangeListener
    implements android.view.View.OnFocusChangeListener
{

    RateFocusChangeListener(NormalActivity activity)
    {
        normalActivity = activity;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus)
    {
        if (hasFocus)
        {
            normalActivity.popupWindow.dismiss();
            Editable editable = normalActivity.rateEdit.getText();
            normalActivity.rateEdit.setSelection(editable.length());
        } else
        {
            String s = normalActivity.rateEdit.getText().toString();
            if (s != null && !s.equals(""))
            {
                normalActivity.rateEdit.setText(NumberFormatUtil.formatAmount(s));
                return;
            }
        }
    }

    final NormalActivity normalActivity;
}
