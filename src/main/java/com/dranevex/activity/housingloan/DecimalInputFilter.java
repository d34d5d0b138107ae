package com.dranevex.activity.housingloan;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Limits input to two decimal places by trimming text typed after the point once dest already has
 * a fractional part.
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
        // Only an edit after the point adds decimals; the integer part stays editable.
        if (arr.length > 1 && dstart > dest.toString().indexOf('.')) {
            // Computes how much of the source must be cut from the decimals the edit leaves. With
            // arr[1]="12" a single typed digit gives 1, so it is dropped entirely.
            int length = arr[1].length() - (dend - dstart) + (end - start) - 2;
            if (length > 0) {
            	try {
                	return source.subSequence(start, Math.max(start, end - length));
                } catch (Exception e) {
                	e.printStackTrace();
                }
            }
        }
        
		// Returning null keeps the source as typed.
		return charSequence;
	}
}
