/*
 * Builds a year wheel and a month wheel side by side, each half the screen width, inside
 * timePicker1. One shared listener writes years, months and years*12+months into the three views
 * bound by bindTextViews. setTerm only moves the wheels, and the views change only when a wheel
 * scrolls, so the views must be bound before any scroll.
 */
package com.dranevex.wheelview;

import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

//贷款期限滚轮：年(0-30)和月(0-11)，滚动时把年、月、总月数写入三个TextView
public class TimePickerWheel
{
	private NumberPicker yearPicker;
	private NumberPicker monthPicker;
	private TextView yearView;
	private TextView monthView;
	private TextView totalView;

	public TimePickerWheel(View view, DisplayMetrics metrics)
	{
		LinearLayout container = (LinearLayout) view.findViewById(com.dranevex.R.id.timePicker1);
		yearPicker = new NumberPicker(view.getContext());
		monthPicker = new NumberPicker(view.getContext());
		yearPicker.setMinValue(0);
		yearPicker.setMaxValue(30);
		yearPicker.setDisplayedValues(labels(0, 30, "年"));
		yearPicker.setWrapSelectorWheel(false);
		monthPicker.setMinValue(0);
		monthPicker.setMaxValue(11);
		monthPicker.setDisplayedValues(labels(0, 11, "月"));
		// Only the month wheel wraps: scrolling past 11 returns to 0, while the year wheel stops
		// at 0 and 30.
		monthPicker.setWrapSelectorWheel(true);
		container.addView(yearPicker, new LinearLayout.LayoutParams(metrics.widthPixels / 2, ViewGroup.LayoutParams.WRAP_CONTENT));
		container.addView(monthPicker, new LinearLayout.LayoutParams(metrics.widthPixels / 2, ViewGroup.LayoutParams.WRAP_CONTENT));
		NumberPicker.OnValueChangeListener listener = new NumberPicker.OnValueChangeListener()
		{
			@Override
			public void onValueChange(NumberPicker picker, int oldVal, int newVal)
			{
				// Both wheels are read instead of newVal, so a change on either wheel recomputes
				// the full term, e.g. 2 years 6 months gives 30.
				int years = yearPicker.getValue();
				int months = monthPicker.getValue();
				yearView.setText(String.valueOf(years));
				monthView.setText(String.valueOf(months));
				totalView.setText(String.valueOf(years * 12 + months));
			}
		};
		yearPicker.setOnValueChangedListener(listener);
		monthPicker.setOnValueChangedListener(listener);
	}

	//绑定年、月、总月数三个TextView，滚轮停在它们当前的年月上
	public void bindTextViews(TextView yearView, TextView monthView, TextView totalView)
	{
		this.yearView = yearView;
		this.monthView = monthView;
		this.totalView = totalView;
		// The views must hold plain integers, otherwise parseInt throws.
		setTerm(Integer.parseInt(yearView.getText().toString()), Integer.parseInt(monthView.getText().toString()));
	}

	//把滚轮转到指定年月（不改写TextView）
	public void setTerm(int years, int months)
	{
		yearPicker.setValue(years);
		monthPicker.setValue(months);
	}

	private static String[] labels(int min, int max, String unit)
	{
		String[] values = new String[max - min + 1];
		for (int i = min; i <= max; i++)
		{
			values[i - min] = i + unit;
		}
		return values;
	}
}
