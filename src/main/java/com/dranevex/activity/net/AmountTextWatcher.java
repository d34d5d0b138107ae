/*
 * Keeps the loan amount at or below 10,000,000 and hides the result when the value changes.
 * beforeTextChanged stores the old text in amountBeforeEdit, and onTextChanged compares both texts
 * after removeSeparators.
 */
package com.dranevex.activity.net;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.dranevex.util.NumberFormatUtil;

final class AmountTextWatcher
    implements TextWatcher
{

    AmountTextWatcher(NormalActivity activity)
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
        normalActivity.amountBeforeEdit = charSequence.toString();
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count)
    {
        Editable editable = normalActivity.amountEdit.getText();
        String s = NumberFormatUtil.removeSeparators(normalActivity.amountEdit.getText().toString());
        // Because both texts pass through removeSeparators, a change of separators alone leaves
        // normalLayout shown.
        if (!s.equals(NumberFormatUtil.removeSeparators(normalActivity.amountBeforeEdit)))
        {
            normalActivity.normalLayout.setVisibility(View.GONE);
        }
        // Empty text or a lone point is not parsed.
        if (s != null && !s.equals("") && !s.equals("."))
        {
            try
            {
                // 1.0E+07 is 10,000,000. For example, typing a digit that makes the amount
                // 12,000,000 deletes the character before the caret, and the caret moves to the
                // end.
                if (Double.parseDouble(s) > 1.0E+07D)
                {
                    editable.delete(normalActivity.amountEdit.getSelectionStart() - 1, normalActivity.amountEdit.getSelectionEnd());
                    normalActivity.amountEdit.setText(editable);
                    normalActivity.amountEdit.setSelection(editable.length());
                }
                return;
            }
            catch (Exception exception)
            {
                // Text that Double.parseDouble rejects empties the whole field.
                normalActivity.amountEdit.getText().clear();
                return;
            }
        } else
        {
            return;
        }
    }

    final NormalActivity normalActivity;
}
