/*
 * Moves the caret to the end of the reward field on focus, and on blur rewrites non-empty text
 * with NumberFormatUtil.formatAmount. Unlike the amount listener, it neither closes the popup nor
 * removes separators when focus returns.
 */
package com.dranevex.activity.net;

import android.text.Editable;
import android.view.View;

import com.dranevex.util.NumberFormatUtil;

final class SeniorRewardFocusListener
    implements android.view.View.OnFocusChangeListener
{

    SeniorRewardFocusListener(NormalActivity activity)
    {
        normalActivity = activity;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus)
    {
        if (hasFocus)
        {
            Editable editable = normalActivity.seniorRewardEdit.getText();
            normalActivity.seniorRewardEdit.setSelection(editable.length());
        } else
        {
            String s = normalActivity.seniorRewardEdit.getText().toString();
            if (s != null && !s.equals(""))
            {
                // The formatted text no longer equals rewardInput, so SeniorRewardTextWatcher hides
                // the result layout.
                normalActivity.seniorRewardEdit.setText(NumberFormatUtil.formatAmount(s));
                return;
            }
        }
    }

    final NormalActivity normalActivity;
}
