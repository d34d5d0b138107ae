/*
 * Caps the reward field at 50 and hides the result layout when the text differs from rewardInput.
 * rewardInput is the raw text that CalculateClickListener stored at the last calculation.
 */
package com.dranevex.activity.net;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

final class SeniorRewardTextWatcher
    implements TextWatcher
{

    SeniorRewardTextWatcher(NormalActivity activity)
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
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count)
    {
        Editable editable = normalActivity.seniorRewardEdit.getText();
        String s = normalActivity.seniorRewardEdit.getText().toString();
        // This compares raw text with no separator removal, so any textual difference from
        // rewardInput hides the result.
        if (s != null && !normalActivity.rewardInput.equals(s))
        {
            normalActivity.normalLayout.setVisibility(View.GONE);
        }
        // Empty text or a lone point is allowed without parsing.
        if (s != null && !s.equals("") && !s.equals("."))
        {
            try
            {
                // For example, typing 0 after "6" gives 60, which is above 50. The character
                // before the caret is deleted, leaving "6", and the caret moves to the end.
                if (Double.parseDouble(s) > 50D)
                {
                    editable.delete(normalActivity.seniorRewardEdit.getSelectionStart() - 1, normalActivity.seniorRewardEdit.getSelectionEnd());
                    normalActivity.seniorRewardEdit.setText(editable);
                    normalActivity.seniorRewardEdit.setSelection(editable.length());
                }
                return;
            }
            catch (Exception exception)
            {
                // Text that Double.parseDouble rejects clears the field.
                normalActivity.seniorRewardEdit.getText().clear();
                return;
            }
        } else
        {
            return;
        }
    }

    final NormalActivity normalActivity;
}
