/*
 * beforeTextChanged saves the old text in DayActivity.rateBeforeEdit. onTextChanged compares the
 * current text with that saved text after removeSeparators, then checks the value.
 */
package com.dranevex.activity.net;

import android.text.Editable;
import android.text.TextWatcher;

import com.dranevex.util.NumberFormatUtil;

/**
 * Caps the daily rate field at 50 and hides DayActivity's result when the value changes.
 */
final class DayTextWatcher
    implements TextWatcher
{

    DayTextWatcher(DayActivity activity)
    {
        dayActivity = activity;
    }

    @Override
    public final void afterTextChanged(Editable editable)
    {
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after)
    {
        dayActivity.rateBeforeEdit = charSequence.toString();
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count)
    {
        Editable editable = dayActivity.rateEdit.getText();
        String s = dayActivity.rateEdit.getText().toString();
        if (!s.equals(NumberFormatUtil.removeSeparators(dayActivity.rateBeforeEdit)))
        {
            // 8 is View.GONE.
            dayActivity.layout.setVisibility(8);
        }
        // Empty text or a lone point is allowed without parsing.
        if (s != null && !s.equals("") && !s.equals("."))
        {
            try
            {
                // For example, typing 5 after "5" gives 55, which is above 50. The character
                // before the caret is deleted, leaving "5", and the caret moves to the end.
                if (Double.parseDouble(s) > 50D)
                {
                    editable.delete(dayActivity.rateEdit.getSelectionStart() - 1, dayActivity.rateEdit.getSelectionEnd());
                    dayActivity.rateEdit.setText(editable);
                    dayActivity.rateEdit.setSelection(editable.length());
                }
                return;
            }
            catch (Exception exception)
            {
                // Text that cannot be parsed clears the field.
                dayActivity.rateEdit.getText().clear();
                return;
            }
        } else
        {
            return;
        }
    }

    final DayActivity dayActivity;
}
