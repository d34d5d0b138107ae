package com.dranevex.activity.net;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Limits the amount to two decimal places by trimming inserted text.
 */
final class AmountInputFilter
    implements InputFilter
{

    AmountInputFilter(NormalActivity activity)
    {
        normalActivity = activity;
    }

    // Trims the inserted text once the existing value already has two or more decimal digits.
    @Override
    public final CharSequence filter(CharSequence charsequence, int i, int j, Spanned spanned, int k, int l)
    {
        CharSequence filtered = null;
        // Deletions arrive as empty source and are always accepted.
        if (!"".equals(charsequence.toString()))
        {
            // Only an edit after the point is limited, so the integer part stays editable.
            String as[] = spanned.toString().split("\\.");
            if (as.length > 1 && k > spanned.toString().indexOf('.'))
            {
                // i1 is the number of decimals the edit leaves minus two; e.g. typing one digit
                // into "12.34" gives 1, into "12.3" gives 0.
                int i1 = as[1].length() - (l - k) + (j - i) - 2;
                if (i1 > 0)
                {
                    filtered = null;
                    try
                    {
                        // Drops i1 characters from the end of the insert; e.g. typing "5" into
                        // "12.34" gives subSequence(0,0), an empty string that rejects the key.
                        CharSequence charsequence1 = charsequence.subSequence(i, Math.max(i, j - i1));
                        filtered = charsequence1;
                    }
                    catch (Exception exception)
                    {
                        exception.printStackTrace();
                    }
                    return filtered;
                }
            }
        }
        // Null tells the framework to keep the insert unchanged.
        return null;
    }

    final NormalActivity normalActivity;
}
