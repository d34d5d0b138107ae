/*
 * Caps the interest rate field at 50 and hides the result layout when the text changes.
 * beforeTextChanged saves the old text in rateBeforeEdit. onTextChanged compares the current text
 * with that saved text after removeSeparators.
 */
package com.dranevex.activity.net;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.dranevex.util.NumberFormatUtil;

final class RateTextWatcher
    implements TextWatcher
{

    RateTextWatcher(NormalActivity activity)
    {
        normalActivity = activity;
    }

    @Override
    public final void afterTextChanged(Editable editable)
    {
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after)
    {
        normalActivity.rateBeforeEdit = charSequence.toString();
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count)
    {
        Editable editable = normalActivity.rateEdit.getText();
        String s = normalActivity.rateEdit.getText().toString();
        if (!s.equals(NumberFormatUtil.removeSeparators(normalActivity.rateBeforeEdit)))
        {
            normalActivity.normalLayout.setVisibility(View.GONE);
        }
        // Empty text or a lone point is allowed without parsing.
        if (s != null && !s.equals("") && !s.equals("."))
        {
            try
            {
                // For example, typing 1 after "5" gives 51, which is above 50. The character
                // before the caret is deleted, leaving "5", and the caret moves to the end.
                if (Double.parseDouble(s) > 50D)
                {
                    editable.delete(normalActivity.rateEdit.getSelectionStart() - 1, normalActivity.rateEdit.getSelectionEnd());
                    normalActivity.rateEdit.setText(editable);
                    normalActivity.rateEdit.setSelection(editable.length());
                }
                return;
            }
            catch (Exception exception)
            {
                // Text that Double.parseDouble rejects clears the field.
                normalActivity.rateEdit.getText().clear();
                return;
            }
        } else
        {
            return;
        }
    }

    final NormalActivity normalActivity;
}
