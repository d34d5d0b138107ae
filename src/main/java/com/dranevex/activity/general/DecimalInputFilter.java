package com.dranevex.activity.general;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Input filter that limits how many characters can follow the decimal point.
 */
final class DecimalInputFilter implements InputFilter {
	final GeneralActivity activity;

	DecimalInputFilter(GeneralActivity activity) {
		this.activity = activity;
	}

	// Trims input that would go past two digits after the decimal point
	@Override
	public final CharSequence filter(CharSequence source, int start, int end,
			Spanned dest, int dstart, int dend) {
		CharSequence filter = null;
		// Deletions arrive as empty source text and are always allowed.
		if (!"".equals(source.toString())) {
			String parts[] = dest.toString().split("\\.");
			// Only an edit after the point adds decimals; the integer part stays editable.
			if (parts.length > 1 && dstart > dest.toString().indexOf('.')) {
				int decimalLength = parts[1].length();
				// The decimals left after the edit must not exceed 2; typing one character with
				// "3.45" present gives an excess of 1.
				int excess = decimalLength - (dend - dstart) + (end - start) - 2;
				if (excess > 0) {
					int newEnd = Math.max(start, end - excess);
					try {
						filter = source.subSequence(start, newEnd);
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
