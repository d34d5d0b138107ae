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
    public final CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend)
    {
        CharSequence filtered = null;
        // Deletions arrive as empty source and are always accepted.
        if (!"".equals(source.toString()))
        {
            // Only an edit after the point is limited, so the integer part stays editable.
            String parts[] = dest.toString().split("\\.");
            if (parts.length > 1 && dstart > dest.toString().indexOf('.'))
            {
                // excess is the number of decimals the edit leaves minus two; e.g. typing one digit
                // into "12.34" gives 1, into "12.3" gives 0.
                int excess = parts[1].length() - (dend - dstart) + (end - start) - 2;
                if (excess > 0)
                {
                    filtered = null;
                    try
                    {
                        // Drops excess characters from the end of the insert; e.g. typing "5" into
                        // "12.34" gives subSequence(0,0), an empty string that rejects the key.
                        filtered = source.subSequence(start, Math.max(start, end - excess));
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
