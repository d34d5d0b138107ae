package com.dranevex.activity.general;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Input filter that limits how many characters can follow the decimal point.
 */
final class DecimalInputFilter implements InputFilter {
	final GeneralActivity activity;

	DecimalInputFilter(GeneralActivity generalactivity) {
		activity = generalactivity;
	}

	// Trims input that would go past two digits after the decimal point
	@Override
	public final CharSequence filter(CharSequence charsequence, int start, int end,
			Spanned spanned, int dstart, int dend) {
		CharSequence filter = null;
		// Deletions arrive as empty source text and are always allowed.
		if (!"".equals(charsequence.toString())) {
			String parts[] = spanned.toString().split("\\.");
			if (parts.length > 1) {
				int decimalLength = parts[1].length();
				// One new character plus existing decimals must not exceed 2; with "3.45" present,
				// excess is 1.
				int excess = decimalLength + 1 - 2;
				if (excess > 0) {
					int newEnd = end - excess;
					try {
						filter = charsequence.subSequence(start, newEnd);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
		}
		// Null tells the framework to accept the source unchanged.
		return filter;
	}
}
