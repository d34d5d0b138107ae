package com.dranevex.activity.net;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Once two digits follow an existing point, further insertions after it are trimmed away.
 */
final class MonthlyDecimalFilter implements InputFilter {

	final MonthlyActivity activity;

	MonthlyDecimalFilter(MonthlyActivity monthlyActivity) {
		activity = monthlyActivity;
	};

	@Override
	public final CharSequence filter(CharSequence source, int start, int end,
			Spanned dest, int dstart, int dend) {
		// Deletions always pass.
		if (!"".equals(source.toString())) {
			String[] moneys = dest.toString().split("\\.");
			// Only an edit after the point is limited; the integer part stays editable.
			if (moneys.length > 1 && dstart > dest.toString().indexOf('.')) {
				int vDec = moneys[1].length() - (dend - dstart) + (end - start);
				int vInt = vDec - 2;
				if (vInt > 0) {
					// With "1.25" in the field, end drops by 1, so one typed digit is rejected.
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
