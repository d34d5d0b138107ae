package com.dranevex.activity.net;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Limits the reward field to two decimal places.
 */
final class DecimalInputFilter implements InputFilter {
    final NormalSeniorActivity activity;

    DecimalInputFilter(NormalSeniorActivity normalSeniorActivity) {
        activity = normalSeniorActivity;
    }

    // Trims new input that would give more than two digits after the decimal point.
    public final CharSequence filter(CharSequence source, int start, int end,
            Spanned dest, int dstart, int dend) {
        int excess;
        // An empty source is a deletion, so it is always allowed.
        if ("".equals(source.toString())) {
            return null;
        }
        String[] parts = dest.toString().split("\\.");
        // Only an edit after the point is limited. The excess is the fraction length the edit
        // leaves, minus two. With "1.23" already typed the excess is 1, so one new character is
        // cut off and nothing is inserted.
        if (parts.length > 1 && dstart > dest.toString().indexOf('.')
                && (excess = parts[1].length() - (dend - dstart) + (end - start) - 2) > 0) {
            try {
                return source.subSequence(start, Math.max(start, end - excess));
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }
        return null;
    }
}
