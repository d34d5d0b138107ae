package com.dranevex.activity.net;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Same rule as the other decimal filters: once two digits follow an existing point, further
 * insertions after it are trimmed.
 */
final class DayDecimalFilter implements InputFilter {

	final DayActivity activity;

	DayDecimalFilter(DayActivity dayActivity) {
		activity = dayActivity;
	};

	@Override
	public final CharSequence filter(CharSequence source, int start, int end,
			Spanned dest, int dstart, int dend) {
		// Deletions (empty source) always pass.
		if (!"".equals(source.toString())) {
			String[] moneys = dest.toString().split("\\.");
			// Only an edit after the point is limited; the integer part stays editable.
			if (moneys.length > 1 && dstart > dest.toString().indexOf('.')) {
				int vDec = moneys[1].length() - (dend - dstart) + (end - start);
				int vInt = vDec - 2;
				if (vInt > 0) {
					// With "12.34" in the field, end drops by 1, so one typed digit becomes empty
					// and is rejected.
					end = Math.max(start, end - vInt);
					try {
						return source.subSequence(start, end);
					} catch (Exception exception) {
						exception.printStackTrace();
					}
				}
			}
		}
		return null;
	}

}
