package com.dranevex.activity.net;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Input filter for a field that already holds a decimal point: once two or more digits follow the
 * point, it trims an insertion after the point instead of accepting it.
 */
final class SecondsDecimalFilter implements InputFilter {
	final SecondsActivity activity;

	SecondsDecimalFilter(SecondsActivity secondsActivity) {
		activity = secondsActivity;
	};

	@Override
	public final CharSequence filter(CharSequence source, int start, int end,
			Spanned dest, int dstart, int dend) {
		// An empty source is a deletion, so it is always accepted.
		if (!"".equals(source.toString())) {
			String[] moneys = dest.toString().split("\\.");
			// Only an edit after an existing point is limited; the integer part stays editable.
			if (moneys.length > 1 && dstart > dest.toString().indexOf('.')) {
				int vDec = moneys[1].length() - (dend - dstart) + (end - start);
				int vInt = vDec - 2;
				// With "12.34" in the field, vInt is 1, so a single typed digit is trimmed to
				// nothing and rejected.
				if (vInt > 0) {
					end = Math.max(start, end - vInt);
					try {
						return source.subSequence(start, end);
					} catch (Exception exception) {
						exception.printStackTrace();
					}
				}
			}
		}
		// Returning null keeps the typed text as it is.
		return null;
	}

}
