/*
 * String helpers for the amount fields: add US-style grouping, strip it again, and turn a map into
 * JSON text.
 */
package com.dranevex.util;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;
import java.util.Map;

import org.json.JSONObject;

//数字格式：千位分隔符的加与去
public class NumberFormatUtil
{
	//金额显示，如 "1.7E7" → "17,000,000.00"
	public static String formatAmount(String s)
	{
		DecimalFormat df = new DecimalFormat("#,##0.00", new DecimalFormatSymbols(Locale.US));
		// A lone point is read as 0. Locale.US fixes comma grouping and a dot decimal whatever the
		// device locale is.
		return df.format(Double.parseDouble(s.equals(".") ? "0" : s));
	}

	//输入框失去焦点时只给整数部分加分隔符，小数按输入保留，如 "12345.5" → "12,345.5"
	public static String formatInput(String s)
	{
		int point = s.indexOf('.');
		String intPart = point < 0 ? s : s.substring(0, point);
		String decPart = point < 0 ? "" : s.substring(point);
		DecimalFormat df = new DecimalFormat("#,##0", new DecimalFormatSymbols(Locale.US));
		// The leading 0 lets an empty or point-first input parse, so ".5" becomes "0.5".
		return df.format(Long.parseLong("0" + intPart)) + decPart;
	}

	//去掉千位分隔符
	public static String removeSeparators(String s)
	{
		return s.replace(",", "");
	}

	//下载记录转成字符串保存
	public static String mapToString(Map map)
	{
		return new JSONObject(map).toString();
	}
}
