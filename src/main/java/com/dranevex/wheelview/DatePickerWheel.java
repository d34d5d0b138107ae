/*
 * Wraps one full-width NumberPicker placed in the view's timePicker1 container and copies every
 * scroll into a bound TextView. It has two modes. setup shows numbered labels with a unit and
 * writes the bare number. bindTextView switches to the fixed rate labels and writes the label
 * text. values stays null in numeric mode, and that is how the shared listener tells the modes
 * apart.
 */
package com.dranevex.wheelview;

import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.util.Arrays;

//单列滚轮：网贷中为带单位的数字（月或天），房贷中为利率选项；滚动时写入绑定的TextView
public class DatePickerWheel
{
	//房贷利率选项，与 HousingLoanActivity.applyRateOption 的键一致
	private static final String[] RATE_LABELS = { "自定义利率",
			"12年7月6日利率上限（1.1倍）", "12年7月6日利率基准", "12年7月6日利率下限（85折）", "12年7月6日利率下限（8折）", "12年7月6日利率下限（7折）",
			"12年6月8日利率上限（1.1倍）", "12年6月8日利率基准", "12年6月8日利率下限（85折）", "12年6月8日利率下限（8折）", "12年6月8日利率下限（7折）",
			"11年7月7日利率上限（1.1倍）", "11年7月7日利率基准", "11年7月7日利率下限（85折）", "11年7月7日利率下限（8折）", "11年7月7日利率下限（7折）",
			"11年4月6日利率上限（1.1倍）", "11年4月6日利率基准", "11年4月6日利率下限（85折）", "11年4月6日利率下限（8折）", "11年4月6日利率下限（7折）",
			"11年2月9日利率上限（1.1倍）", "11年2月9日利率基准", "11年2月9日利率下限（85折）", "11年2月9日利率下限（8折）", "11年2月9日利率下限（7折）" };

	private NumberPicker picker;
	private TextView textView;
	private String[] values;

	public DatePickerWheel(View view, DisplayMetrics metrics)
	{
		LinearLayout container = (LinearLayout) view.findViewById(com.dranevex.R.id.timePicker1);
		picker = new NumberPicker(view.getContext());
		container.addView(picker, new LinearLayout.LayoutParams(metrics.widthPixels, ViewGroup.LayoutParams.WRAP_CONTENT));
		picker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener()
		{
			@Override
			public void onValueChange(NumberPicker p, int oldVal, int newVal)
			{
				// In numeric mode the picker value is the number itself, starting at 1, so it is
				// written unchanged. In rate mode it is a 0-based index into RATE_LABELS.
				textView.setText(values == null ? String.valueOf(newVal) : values[newVal]);
			}
		});
	}

	//网贷：数字加单位（"月" 1-36，"天" 1-30），从 start 开始，TextView 里写纯数字
	public void setup(TextView textView, String unit, int start)
	{
		this.textView = textView;
		// Any unit other than "天" gets 36 entries, e.g. "月" gives "1月" to "36月" for values 1 to
		// 36.
		int max = unit.equals("天") ? 30 : 36;
		String[] labels = new String[max];
		for (int i = 1; i <= max; i++)
		{
			labels[i - 1] = i + unit;
		}
		picker.setMinValue(1);
		picker.setMaxValue(max);
		picker.setDisplayedValues(labels);
		picker.setWrapSelectorWheel(false);
		picker.setValue(start);
	}

	//网贷：把滚轮转到指定数字（不改写TextView）
	public void setValue(int value)
	{
		picker.setValue(value);
	}

	//房贷：利率选项，滚轮停在 TextView 当前的选项上
	public void bindTextView(TextView textView)
	{
		this.textView = textView;
		values = RATE_LABELS;
		picker.setMinValue(0);
		picker.setMaxValue(values.length - 1);
		picker.setDisplayedValues(values);
		picker.setWrapSelectorWheel(false);
		// Text that is not one of the labels gives -1, which is raised to 0, the custom-rate
		// entry.
		picker.setValue(Math.max(0, Arrays.asList(values).indexOf(textView.getText().toString())));
	}

	//房贷：选回指定选项并写入TextView（取消时还原）
	public void setSelectedValue(String label)
	{
		picker.setValue(Math.max(0, Arrays.asList(values).indexOf(label)));
		textView.setText(label);
	}
}
