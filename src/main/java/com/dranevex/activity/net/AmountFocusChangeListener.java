/*
 * Removes separators from the amount field while it has focus and puts them back when focus
 * leaves.
 */
package com.dranevex.activity.net;

import android.text.Editable;
import android.view.View;

import com.dranevex.util.NumberFormatUtil;

final class AmountFocusChangeListener
    implements android.view.View.OnFocusChangeListener
{

    AmountFocusChangeListener(NormalActivity activity)
    {
        normalActivity = activity;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus)
    {
        if (hasFocus)
        {
            // Gaining focus closes NormalActivity's popup window.
            normalActivity.popupWindow.dismiss();
            String s = normalActivity.amountEdit.getText().toString();
            if (s != null && !s.equals(""))
            {
                // Empty text is skipped; otherwise the text is replaced by its
                // NumberFormatUtil.removeSeparators form.
                normalActivity.amountEdit.setText(NumberFormatUtil.removeSeparators(s));
            }
            Editable editable = normalActivity.amountEdit.getText();
            // The text is read again after setText so the caret lands after the last character of
            // the new text.
            normalActivity.amountEdit.setSelection(editable.length());
        } else
        {
            String s1 = normalActivity.amountEdit.getText().toString();
            if (s1 != null && !s1.equals(""))
            {
                // Only non-empty text is reformatted with NumberFormatUtil.formatAmount when focus
                // leaves.
                normalActivity.amountEdit.setText(NumberFormatUtil.formatAmount(s1));
                return;
            }
        }
    }

    final NormalActivity normalActivity;
}
