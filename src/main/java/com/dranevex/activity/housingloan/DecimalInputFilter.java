package com.dranevex.activity.housingloan;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Limits input to two decimal places by trimming the incoming text once dest already has a
 * fractional part.
 */
final class DecimalInputFilter implements InputFilter {
	
	final HousingLoanActivity activity;
	
	DecimalInputFilter(HousingLoanActivity activity) {
		this.activity = activity;
	}

	@Override
	public final CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
		CharSequence charSequence = null;
		String newString = source.toString();
		// 空白
        if ("".equals(newString)) {
        	return null;
        }
        String[] arr = dest.toString().split("\\.");
        // 最多允许输入2位小数
        if (arr.length > 1) {
            // Computes how much of the source must be cut. With arr[1]="12" the result is 1, so a
            // single typed digit is dropped entirely.
            int length = (arr[1].length() + 1) - 2;
            if (length > 0) {
            	try {
                	return source.subSequence(start, end - length);
                } catch (Exception e) {
                	e.printStackTrace();
                }
            }
        }
        
		// Returning null keeps the source as typed.
		return charSequence;
	}
}
