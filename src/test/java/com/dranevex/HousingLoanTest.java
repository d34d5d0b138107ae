/*
 * Robolectric tests that drive the housing loan calculator the way a user would: typing into its
 * fields, turning picker wheels, tapping buttons, then reading the formatted monthly payment,
 * total and interest. Each test starts from the main screen. The tap on main_05 records an intent,
 * and the calculator is built from that intent. The helpers all act on the shared activity field.
 * Two tests move on to the repayment schedule screen by reassigning that field, so later helper
 * calls look up ids there instead.
 */
package com.dranevex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dranevex.activity.MainActivity;
import com.dranevex.activity.housingloan.HousingLoanActivity;
import com.dranevex.activity.housingloan.HousingLoanDtlActivity;
import com.dranevex.activity.train.TrainActivity;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class HousingLoanTest
{
	/**
	 * The screen the helpers act on. Once a test reassigns it to the schedule activity, text and
	 * click resolve ids in that screen instead.
	 */
	private Activity a;

	@Before
	public void openFromMain()
	{
		TestHost.phone();
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		// The tap only records the intent in main's shadow, and the next line builds the
		// calculator from it. The calculator therefore receives whatever main put into the intent.
		main.findViewById(R.id.main_05).performClick();
		a = Robolectric.buildActivity(HousingLoanActivity.class, started(main)).setup().get();
	}

	private static Intent started(Activity from)
	{
		// getNextStartedActivity removes the intent from the shadow's queue, so a second call
		// yields the following intent or null.
		return shadowOf(from).getNextStartedActivity();
	}

	/** Types key by key at the caret, as a keyboard does. */
	private void type(int id, String keys)
	{
		EditText e = a.findViewById(id);
		// One character is inserted per step at the caret so that each input filter sees a single
		// keystroke. For example, typing "10000001" leaves "1000000" because the last key is
		// refused.
		e.requestFocus();
		for (char c : keys.toCharArray())
		{
			e.getText().insert(e.getSelectionStart(), String.valueOf(c));
		}
	}

	private String text(int id)
	{
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	private void click(int id)
	{
		// performClick returns true only when a click listener ran, so a tap on a view with no
		// listener fails here.
		assertTrue(a.findViewById(id).performClick());
		TestHost.idleUntil(() -> true);
	}

	private PopupWindow popup()
	{
		return shadowOf(a.getApplication()).getLatestPopupWindow();
	}

	private NumberPicker wheel(int i)
	{
		// Wheel i is the i-th child of the popup's timePicker1 container. For the term picker,
		// child 0 is years and child 1 is months, matching the label order in term.
		return (NumberPicker) ((ViewGroup) popup().getContentView().findViewById(R.id.timePicker1)).getChildAt(i);
	}

	/** Opens a picker and turns each wheel to a label by typing into the wheel's own field (under Robolectric it takes the position). */
	private void pick(int opener, String... labels)
	{
		click(opener);
		assertTrue(popup().isShowing());
		for (int i = 0; i < labels.length; i++)
		{
			NumberPicker wheel = wheel(i);
			EditText field = null;
			for (int k = 0; k < wheel.getChildCount(); k++)
			{
				// The scan keeps the last EditText child, which is the wheel's own input field.
				field = wheel.getChildAt(k) instanceof EditText ? (EditText) wheel.getChildAt(k) : field;
			}
			field.requestFocus();
			// The wheel's value for a label is its minimum plus the label's index in the displayed
			// values. If the minimum is 0, "3年" at index 3 gives "3". A label the wheel lacks
			// yields indexOf -1.
			field.setText(String.valueOf(wheel.getMinValue() + Arrays.asList(wheel.getDisplayedValues()).indexOf(labels[i])));
			// Dropping focus is what makes the picker take the typed value.
			field.clearFocus();
		}
	}

	private void button(int id)
	{
		popup().getContentView().findViewById(id).performClick();
		// Both sure and cancel are expected to close the popup, so every use checks it is gone.
		assertFalse(popup().isShowing());
	}

	private void term(int years, int months)
	{
		// Labels are built as the wheels display them, for instance 20 and 0 give "20年" and "0月".
		pick(R.id.layout_02, years + "年", months + "月");
		button(R.id.buttonsure);
	}

	private void back()
	{
		// The back key goes straight to the activity's onKeyDown, which must report it handled.
		assertTrue(a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
	}

	private void results(String monthly, String total, String interest)
	{
		// layout_08 is the result panel, and every result check first requires it to be visible.
		assertEquals(View.VISIBLE, a.findViewById(R.id.layout_08).getVisibility());
		assertEquals(monthly + " / " + total + " / " + interest,
				text(R.id.monthly_amt) + " / " + text(R.id.all_amt) + " / " + text(R.id.all_interest));
	}

	@Test
	public void commercialEqualInstallmentByAmount()
	{
		// Default state: loan ratio 7, a 240-month term, the base rate label, and rate 6.55.
		assertEquals("7 240 12年7月6日利率基准 6.55", text(R.id.text_05) + " " + text(R.id.text_04) + " " + text(R.id.layout_03)
				+ " " + text(R.id.edittext_04));
		type(R.id.edittext_01, "1000000");
		click(R.id.begin);
		// The loan is 1,000,000 at ratio 7, so 700,000, at 6.55% over 240 months. The first
		// month's interest is 700,000 × 0.0655 / 12 = 3,820.83, and total minus interest gives
		// back 700,000.
		results("5,239.64", "1,257,513.09", "557,513.09");
		// After calculating, the amount field is rewritten with grouping and two decimals.
		assertEquals("1,000,000.00", text(R.id.edittext_01));
		ViewGroup scroll = a.findViewById(R.id.scroll);
		assertTrue(scroll.getScrollY() > 0);
		// The scroll view ends at its lowest position: content height minus view height.
		assertEquals(scroll.getChildAt(0).getHeight() - scroll.getHeight(), scroll.getScrollY());
	}

	@Test
	public void equalPrincipalAndSwitchingMethodRecalculates()
	{
		type(R.id.edittext_01, "1000000");
		click(R.id.btn_02);
		// Choosing equal principal hides its result panel until begin is tapped.
		assertEquals(View.GONE, a.findViewById(R.id.layout_04).getVisibility());
		click(R.id.begin);
		assertEquals(View.VISIBLE, a.findViewById(R.id.layout_04).getVisibility());
		// Equal principal interest is 700,000 × 0.0655 / 12 × (240 + 1) / 2 = 460,410.42.
		assertEquals("1,160,410.42 460,410.42", text(R.id.all_amt_01) + " " + text(R.id.all_interest_01));
		click(R.id.btn_01);
		assertEquals(View.GONE, a.findViewById(R.id.layout_04).getVisibility());
		// Returning to equal installment recalculates at once without another tap on begin.
		results("5,239.64", "1,257,513.09", "557,513.09");
		click(R.id.btn_02);
		assertEquals(View.VISIBLE, a.findViewById(R.id.layout_04).getVisibility());
		// Switching to equal principal again shows its own panel and hides the installment panel.
		assertEquals(View.GONE, a.findViewById(R.id.layout_08).getVisibility());
	}

	@Test
	public void priceTimesAreaMode()
	{
		click(R.id.btn_07);
		// Price-times-area mode hides the amount row (item_01).
		assertEquals(View.GONE, a.findViewById(R.id.item_01).getVisibility());
		type(R.id.edittext_02, "8000");
		type(R.id.edittext_03, "90");
		click(R.id.begin);
		// 8,000 × 90 = 720,000 at ratio 7 gives a loan of 504,000, which is the total minus the
		// interest.
		results("3,772.54", "905,409.42", "401,409.42");
	}

	@Test
	public void fundLoanTakesFundRates()
	{
		click(R.id.btn_04);
		assertEquals("4.5", text(R.id.edittext_04));
		type(R.id.edittext_01, "1000000");
		click(R.id.begin);
		// Same 700,000 over 240 months but at the fund rate of 4.5.
		results("4,428.55", "1,062,850.95", "362,850.95");
	}

	@Test
	public void combinedLoanSumsTwoLoansEachAtItsOwnRate()
	{
		click(R.id.btn_05);
		assertEquals(View.VISIBLE, a.findViewById(R.id.item_06).getVisibility());
		assertEquals(View.GONE, a.findViewById(R.id.item_01).getVisibility());
		// edittext_06 holds the fund rate and edittext_08 the commercial rate. The ratio is not
		// applied here: total minus interest is exactly 300,000 + 400,000.
		assertEquals("4.5 6.55", text(R.id.edittext_06) + " " + text(R.id.edittext_08));
		type(R.id.edittext_05, "300000");
		type(R.id.edittext_07, "400000");
		click(R.id.begin);
		// 300,000 fund at 4.5 plus 400,000 commercial at 6.55 (crossed rates would give 4,776.16 a month)
		results("4,892.03", "1,174,086.46", "474,086.46");

		pick(R.id.layout_06, "12年6月8日利率基准");
		button(R.id.buttonsure);
		// The fund table's label changes only the fund rate, 4.5 to 4.7.
		assertEquals("4.7 6.55", text(R.id.edittext_06) + " " + text(R.id.edittext_08));
		term(5, 0);
		// A 5-year term moves both rates to their 5-year tier, giving 4.2 and 6.4.
		assertEquals("4.2 6.4", text(R.id.edittext_06) + " " + text(R.id.edittext_08));
		pick(R.id.layout_07, "12年7月6日利率上限（1.1倍）");
		button(R.id.buttonsure);
		// The commercial upper bound gives 6.4 × 1.1 = 7.04, while the fund label and rate stay as
		// chosen.
		assertEquals("12年6月8日利率基准 4.2 7.04", text(R.id.layout_06) + " " + text(R.id.edittext_06) + " " + text(R.id.edittext_08));
	}

	@Test
	public void combinedScheduleKeepsEachAmountWithItsRate()
	{
		click(R.id.btn_05);
		type(R.id.edittext_05, "300000");
		type(R.id.edittext_07, "400000");
		click(R.id.begin);
		click(R.id.dtl_01);
		// From here a points at the schedule screen, so text and click read its views.
		a = Robolectric.buildActivity(HousingLoanDtlActivity.class, started(a)).setup().get();
		assertEquals("组合贷款还款明细 700,000.00 1,174,086.46 474,086.46", text(R.id.general_title) + " "
				+ text(R.id.general_dtl_all_pricant) + " " + text(R.id.general_dtl_all_amt) + " " + text(R.id.general_dtl_all_interest));
		// equal principal: 300,000 × 4.5% and 400,000 × 6.55%, each over 240 months
		click(R.id.general_dtl_btn_02);
		// 300,000 × 0.00375 × 120.5 = 135,562.50, plus 400,000 × 0.0655 / 12 × 120.5 = 263,091.67,
		// gives 398,654.17.
		assertEquals("1,098,654.17 398,654.17", text(R.id.general_dtl_all_amt) + " " + text(R.id.general_dtl_all_interest));
		click(R.id.general_dtl_btn_01);
		assertEquals("1,174,086.46 474,086.46", text(R.id.general_dtl_all_amt) + " " + text(R.id.general_dtl_all_interest));
		// The first 16 characters cover the period number and the monthly amount only.
		assertEquals("1期 月还款额：4,892.03", TestHost.row((ListView) a.findViewById(R.id.general_dtl_listview), 0).substring(0, 16));
	}

	@Test
	public void ratesFollowTermTiersAndLabels()
	{
		String commercial = "";
		// Each term is applied in turn and the commercial rate read after it. The result is 6
		// months 5.6, 12 months 6.0, 36 months 6.15, 60 months 6.4, and 61 months 6.55.
		for (int[] t : new int[][] {{0, 6}, {1, 0}, {3, 0}, {5, 0}, {5, 1}})
		{
			term(t[0], t[1]);
			commercial += " " + text(R.id.edittext_04);
		}
		assertEquals(" 5.6 6.0 6.15 6.4 6.55", commercial);
		click(R.id.btn_04);
		assertEquals("4.5", text(R.id.edittext_04));
		term(5, 0);
		// The fund rate for the 5-year term is 4.0.
		assertEquals("4.0", text(R.id.edittext_04));
		click(R.id.btn_03);
		// Switching back to commercial brings back the commercial rate for the current 5-year
		// term.
		assertEquals("6.4", text(R.id.edittext_04));
		String scaled = "";
		for (String label : new String[] {"12年7月6日利率上限（1.1倍）", "12年7月6日利率下限（85折）", "11年7月7日利率下限（8折）", "11年2月9日利率下限（85折）"})
		{
			pick(R.id.layout_03, label);
			button(R.id.buttonsure);
			scaled += " " + text(R.id.edittext_04);
		}
		// Scaled labels multiply the tier rate and show two decimals, for example 6.4 × 1.1 = 7.04
		// and 6.4 × 0.85 = 5.44.
		assertEquals(" 7.04 5.44 5.52 5.48", scaled);
	}

	@Test
	public void inputLimitsAndEmptyCustomRate()
	{
		type(R.id.edittext_01, "10000001");
		assertEquals("1000000", text(R.id.edittext_01));
		pick(R.id.layout_03, "自定义利率");
		button(R.id.buttonsure);
		EditText rate = a.findViewById(R.id.edittext_04);
		type(R.id.edittext_04, "51");
		// The second key of "51" is refused.
		assertEquals("5", text(R.id.edittext_04));
		rate.getText().clear();
		type(R.id.edittext_04, "3.125");
		// A third decimal is refused.
		assertEquals("3.12", text(R.id.edittext_04));
		rate.getText().insert(0, "1");
		// A digit before the point is still accepted while two decimals stand.
		assertEquals("13.12", text(R.id.edittext_04));
		rate.getText().delete(0, 1);
		click(R.id.begin);
		// The result is 700,000 at 3.12% over 240 months.
		results("3,924.37", "941,848.25", "241,848.25");
		rate.getText().clear();
		// Editing the rate hides the last result.
		assertEquals(View.GONE, a.findViewById(R.id.layout_08).getVisibility());
		click(R.id.begin);
		// An empty rate counts as zero: 700,000 / 240 = 2,916.67 a month and no interest.
		results("2,916.67", "700,000.00", "0.00");
	}

	@Test
	public void termRateLabelAndRatioPickersApplyOrRestore()
	{
		pick(R.id.layout_02, "25年", "6月");
		// While the wheels turn, the fields follow live: 25 × 12 + 6 = 306 months.
		assertEquals("25 6 306", text(R.id.text_02) + " " + text(R.id.text_03) + " " + text(R.id.text_04));
		button(R.id.buttoncancle);
		// Cancel puts back the term held before the popup opened.
		assertEquals("20 0 240", text(R.id.text_02) + " " + text(R.id.text_03) + " " + text(R.id.text_04));
		pick(R.id.layout_02, "3年");
		back();
		assertFalse(popup().isShowing());
		// Back closes the popup, keeps the old term, and returns the year wheel to 20.
		assertEquals("20 0 240 20", text(R.id.text_02) + " " + text(R.id.text_03) + " " + text(R.id.text_04) + " " + wheel(0).getValue());
		term(1, 0);
		assertEquals("12 6.0", text(R.id.text_04) + " " + text(R.id.edittext_04));

		pick(R.id.layout_03, "11年7月7日利率基准");
		// The rate label wheel offers 26 labels.
		assertEquals(26, wheel(0).getDisplayedValues().length);
		button(R.id.buttoncancle);
		assertEquals("12年7月6日利率基准 6.0", text(R.id.layout_03) + " " + text(R.id.edittext_04));
		pick(R.id.layout_03, "11年7月7日利率基准");
		back();
		assertEquals("12年7月6日利率基准", text(R.id.layout_03));
		pick(R.id.layout_03, "自定义利率");
		button(R.id.buttonsure);
		EditText rate = a.findViewById(R.id.edittext_04);
		// Choosing the custom rate empties the rate field and gives it focus for typing.
		assertEquals("", rate.getText().toString());
		assertTrue(rate.isFocusableInTouchMode() && rate.hasFocus());

		click(R.id.layout_05);
		Dialog ratios = ShadowDialog.getLatestDialog();
		ListView list = ratios.findViewById(R.id.dialog_listview);
		// The ratio list runs from 2成 to 9成, which is eight entries.
		assertEquals(8, list.getAdapter().getCount());
		assertEquals("2成 9成", list.getAdapter().getItem(0) + " " + list.getAdapter().getItem(7));
		ratios.findViewById(R.id.dialog_selector_close).performClick();
		assertFalse(ratios.isShowing());
		// The close button leaves the ratio at 7, and so does back in the next step.
		assertEquals("7", text(R.id.text_05));
		click(R.id.layout_05);
		ratios.onBackPressed();
		assertFalse(ratios.isShowing());
		click(R.id.layout_05);
		shadowOf(list).performItemClick(3);
		assertFalse(ratios.isShowing());
		// Item 3 of a list that starts at 2 sets ratio 5 and closes the dialog.
		assertEquals("5", text(R.id.text_05));
	}

	@Test
	public void scheduleOpensWithOneRowPerMonthAndSwitchesMethodInPlace()
	{
		type(R.id.edittext_01, "1000000");
		click(R.id.begin);
		click(R.id.dtl_01);
		Intent intent = started(a);
		assertEquals(HousingLoanDtlActivity.class.getName(), intent.getComponent().getClassName());
		a = Robolectric.buildActivity(HousingLoanDtlActivity.class, intent).setup().get();
		ListView rows = a.findViewById(R.id.general_dtl_listview);
		assertEquals(240, rows.getAdapter().getCount());
		assertEquals("商业贷款还款明细 700,000.00 240 期（20 年 0 月） 1,257,513.09 557,513.09", text(R.id.general_title) + " "
				+ text(R.id.general_dtl_all_pricant) + " " + text(R.id.general_dtl_all_time) + " "
				+ text(R.id.general_dtl_all_amt) + " " + text(R.id.general_dtl_all_interest));
		assertEquals("1期 月还款额：5,239.64 本金：1,418.80元 利息：3,820.83元 余额：698,581.20元", TestHost.row(rows, 0));
		click(R.id.general_dtl_btn_02);
		assertEquals(240, rows.getAdapter().getCount());
		assertEquals("1,160,410.42 460,410.42", text(R.id.general_dtl_all_amt) + " " + text(R.id.general_dtl_all_interest));
		assertEquals("240期 月还款额：2,932.59 本金：2,916.67元 利息：15.92元 余额：0.00元", TestHost.row(rows, 239));
		click(R.id.general_dtl_btn_01);
		assertEquals("1,257,513.09 557,513.09", text(R.id.general_dtl_all_amt) + " " + text(R.id.general_dtl_all_interest));
		click(R.id.question_02);
		Dialog help = ShadowDialog.getLatestDialog();
		assertEquals("等额本息和等额本金", ((TextView) help.findViewById(R.id.dialog_title)).getText().toString());
		help.findViewById(R.id.question_popupWindow).performClick();
		assertFalse(help.isShowing());
	}

	@Test
	public void helpDialogsBottomBarAndKeyboard()
	{
		for (int id : new int[] {R.id.question_01, R.id.question_02})
		{
			click(id);
			Dialog help = ShadowDialog.getLatestDialog();
			assertTrue(help.isShowing());
			assertEquals(id == R.id.question_01 ? "房贷计算器" : "等额本息和等额本金",
					((TextView) help.findViewById(R.id.dialog_title)).getText().toString());
			help.findViewById(R.id.question_popupWindow).performClick();
			assertFalse(help.isShowing());
		}
		click(R.id.bottom);
		assertEquals(TrainActivity.class.getName(), started(a).getComponent().getClassName());

		View root = a.findViewById(R.id.key_layout);
		View bar = a.findViewById(R.id.bottom);
		int w = root.getWidth(), h = root.getHeight();
		assertTrue(h > 0);
		// Halving the root's height, as a shown keyboard does, hides the bottom bar. Restoring the
		// height shows it again.
		layout(root, w, h / 2);
		assertEquals(View.INVISIBLE, bar.getVisibility());
		layout(root, w, h);
		assertEquals(View.VISIBLE, bar.getVisibility());
	}

	private static void layout(View v, int w, int h)
	{
		// EXACTLY specs force the given size whatever the layout params ask for.
		v.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
		v.layout(0, 0, w, h);
	}
}
