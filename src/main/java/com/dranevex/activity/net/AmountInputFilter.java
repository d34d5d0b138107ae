package com.dranevex.activity.net;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Limits the amount to two decimal places by trimming inserted text.
 */
final class AmountInputFilter
    implements InputFilter
{

    AmountInputFilter(NormalActivity normalactivity)
    {
        normalActivity = normalactivity;
    }

    // Trims the inserted text once the existing value already has two or more decimal digits.
    @Override
    public final CharSequence filter(CharSequence charsequence, int i, int j, Spanned spanned, int k, int l)
    {
        CharSequence filtered = null;
        // Deletions arrive as empty source and are always accepted.
        if (!"".equals(charsequence.toString()))
        {
            // Splits the current content, not the result, so the count ignores where the cursor
            // is.
            String as[] = spanned.toString().split("\\.");
            if (as.length > 1)
            {
                // i1 is the number of existing decimals minus one; e.g. "12.34" gives 1, "12.3"
                // gives 0.
                int i1 = 1 + as[1].length() - 2;
                if (i1 > 0)
                {
                    filtered = null;
                    try
                    {
                        // Drops i1 characters from the end of the insert; e.g. typing "5" into
                        // "12.34" gives subSequence(0,0), an empty string that rejects the key.
                        CharSequence charsequence1 = charsequence.subSequence(i, j - i1);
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
