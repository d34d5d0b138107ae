/*
 * Robolectric tests that drive the general loan calculator as a user would. Each test starts from
 * MainActivity, follows the intent its first entry starts, then taps buttons, turns the term
 * wheels and types keys one by one. The helpers keep this close to real use: turn fires the wheel
 * listener as a finger does, type edits at the cursor so the field's per-key rules apply, and
 * click syncs Robolectric's focus first. Results are checked as formatted text in the result
 * panels, on the schedule screen and in the help dialogs.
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
import com.dranevex.activity.general.GeneralActivity;
import com.dranevex.activity.general.GeneralDtlActivity;
import com.dranevex.activity.train.TrainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class GeneralLoanTest
{
	/**
	 * Kept so a test can recreate the activity and read back the new instance.
	 */
	private ActivityController<GeneralActivity> controller;
	private GeneralActivity screen;

	@Before
	public void openFromMain()
	{
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		main.findViewById(R.id.main_01).performClick();
		Intent next = shadowOf(main).getNextStartedActivity();
		// Checking the target here makes a wrong navigation fail at this point rather than later
		// as a null or bad cast.
		assertEquals(GeneralActivity.class.getName(), next.getComponent().getClassName());
		controller = Robolectric.buildActivity(GeneralActivity.class, next).setup();
		screen = controller.get();
	}

	private String text(Activity a, int id)
	{
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	/** Taps a view; Robolectric's getCurrentFocus() only knows what it is told, so it is told the window's real focus first. */
	private void click(int id)
	{
		shadowOf(screen).setCurrentFocus(screen.getWindow().getCurrentFocus());
		screen.findViewById(id).performClick();
	}

	private boolean shown(int id)
	{
		return screen.findViewById(id).getVisibility() == View.VISIBLE;
	}

	private String term()
	{
		return text(screen, R.id.general_02) + "/" + text(screen, R.id.general_03) + "/" + text(screen, R.id.general_04);
	}

	private PopupWindow openWheel()
	{
		screen.findViewById(R.id.general_01).performClick();
		// The application's latest popup is taken to be the term wheel that the tap just showed.
		PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		assertTrue(popup.isShowing());
		return popup;
	}

	private NumberPicker wheel(PopupWindow popup, int i)
	{
		// Child 0 is the year wheel and child 1 the month wheel, in the order TimePickerWheel adds
		// them.
		return (NumberPicker) ((ViewGroup) popup.getContentView().findViewById(R.id.timePicker1)).getChildAt(i);
	}

	/** Turns one wheel as a finger does: the value moves and the picker tells its listener. */
	private void turn(NumberPicker picker, int value)
	{
		int old = picker.getValue();
		picker.setValue(value);
		// setValue alone does not notify listeners, so the listener stored by the shadow is called
		// with the old and new values.
		shadowOf(picker).getOnValueChangeListener().onValueChange(picker, old, value);
	}

	private void setTerm(int years, int months)
	{
		PopupWindow popup = openWheel();
		turn(wheel(popup, 0), years);
		turn(wheel(popup, 1), months);
		popup.getContentView().findViewById(R.id.buttonsure).performClick();
	}

	/** Focuses the field and types the keys one at a time at the cursor, as the soft keyboard does. */
	private EditText type(int id, String keys)
	{
		EditText field = (EditText) screen.findViewById(id);
		field.requestFocus();
		for (char c : keys.toCharArray())
		{
			// Each key replaces the current selection, so it goes through the field's rules on its
			// own, the way a soft-keyboard key would.
			field.getText().replace(field.getSelectionStart(), field.getSelectionEnd(), String.valueOf(c));
		}
		return field;
	}

	private void calculate(String amount, String rate)
	{
		type(R.id.general_05, amount);
		type(R.id.general_06, rate);
		click(R.id.begin);
	}

	@Test
	public void termWheelWritesLiveOkKeepsCancelAndBackRestore()
	{
		// The screen opens at 20 years, 0 months, 240 months in total.
		assertEquals("20/0/240", term());
		PopupWindow popup = openWheel();
		assertEquals(20, wheel(popup, 0).getValue());
		turn(wheel(popup, 0), 1);
		turn(wheel(popup, 1), 3);
		// Turning writes the term before any button is pressed: 1 year 3 months is 15 months.
		assertEquals("1/3/15", term());
		// Cancel restores both the text and the wheel positions.
		popup.getContentView().findViewById(R.id.buttoncancle).performClick();
		assertFalse(popup.isShowing());
		assertEquals("20/0/240", term());
		assertEquals(20, wheel(popup, 0).getValue());
		assertEquals(0, wheel(popup, 1).getValue());

		// The returned popup is not kept and the old reference is used below, so the test expects
		// the screen to reuse one PopupWindow.
		openWheel();
		turn(wheel(popup, 1), 5);
		// Back while the wheel is open is consumed: it closes the wheel and undoes the turn, but
		// does not finish the screen.
		assertTrue(screen.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		assertFalse(popup.isShowing());
		assertFalse(screen.isFinishing());
		assertEquals("20/0/240", term());
		assertEquals(0, wheel(popup, 1).getValue());

		calculate("200000", "6");
		assertTrue(shown(R.id.layout_01));
		// Confirming the same term keeps the result shown; a different term hides it.
		setTerm(20, 0);
		assertTrue(shown(R.id.layout_01));
		setTerm(1, 0);
		assertFalse(popup.isShowing());
		assertEquals("1/0/12", term());
		assertFalse(shown(R.id.layout_01));
	}

	@Test
	public void equalInstallmentIsTheDefault()
	{
		setTerm(1, 0);
		calculate("200000", "6");
		assertTrue(shown(R.id.layout_01));
		assertFalse(shown(R.id.layout_02));
		// Equal installments on 200,000 at 6% over 12 months: r = 0.005, and payment =
		// 200000·r·1.005^12/(1.005^12−1) ≈ 17,213.29. Twelve unrounded payments total 206,559.43,
		// of which 6,559.43 is interest.
		assertEquals("17,213.29", text(screen, R.id.monthly_amt));
		assertEquals("206,559.43", text(screen, R.id.all_amt));
		assertEquals("6,559.43", text(screen, R.id.all_interest));
	}

	@Test
	public void equalPrincipalAndTabSwitchRecalculates()
	{
		setTerm(1, 0);
		click(R.id.btn_02);
		calculate("200000", "6");
		assertFalse(shown(R.id.layout_01));
		assertTrue(shown(R.id.layout_02));
		// Equal principal: 16,666.67 of principal a month, with interest on the falling balance of
		// 200000·0.005·(12+1)/2 = 6,500, so 206,500 in all.
		assertEquals("206,500.00", text(screen, R.id.all_amt_01));
		assertEquals("6,500.00", text(screen, R.id.all_interest_01));
		screen.findViewById(R.id.dtl_02).performClick();
		GeneralDtlActivity dtl = Robolectric.buildActivity(GeneralDtlActivity.class, shadowOf(screen).getNextStartedActivity()).setup().get();
		assertEquals("206,500.00", text(dtl, R.id.general_dtl_all_amt));
		// Last row: 16,666.67 of principal plus 0.5% of the remaining 16,666.67 (83.33) gives
		// 16,750.00.
		assertEquals("12期 月还款额：16,750.00 本金：16,666.67元 利息：83.33元 余额：0.00元",
				TestHost.row((ListView) dtl.findViewById(R.id.general_dtl_listview), 11));
		// Switching tabs after a result recalculates in the other mode without pressing begin
		// again.
		click(R.id.btn_01);
		assertTrue(shown(R.id.layout_01));
		assertFalse(shown(R.id.layout_02));
		assertEquals("6,559.43", text(screen, R.id.all_interest));
		click(R.id.btn_02);
		assertTrue(shown(R.id.layout_02));
		assertEquals("6,500.00", text(screen, R.id.all_interest_01));
	}

	@Test
	public void inputRules()
	{
		EditText amount = type(R.id.general_05, "100000001");
		// Each key is judged alone; the ninth digit is refused, leaving 10000000.
		assertEquals("10000000", amount.getText().toString());
		type(R.id.general_05, ".5");
		// The point is accepted here, but the 5 after it is refused.
		assertEquals("10000000.", amount.getText().toString());
		amount.setText("");
		type(R.id.general_05, "1234567.891");
		EditText rate = type(R.id.general_06, "51");
		// Moving focus to the rate field groups the amount; the third decimal of .891 and the 1 of
		// 51 were refused.
		assertEquals("1,234,567.89", amount.getText().toString());
		assertEquals("5", rate.getText().toString());
		type(R.id.general_06, ".255");
		type(R.id.general_05, "");
		// Refocusing the amount strips the separators again, and the rate keeps only two decimals
		// of .255.
		assertEquals("1234567.89", amount.getText().toString());
		assertEquals("5.25", rate.getText().toString());
		// With two decimals standing, the whole-number part still takes a digit.
		rate.getText().insert(0, "1");
		assertEquals("15.25", rate.getText().toString());
		rate.getText().delete(0, 1);
		click(R.id.begin);
		assertTrue(shown(R.id.layout_01));
		// Typing 1 into 5.25 must leave the result shown, while the deletion below must hide it.
		type(R.id.general_06, "1");
		assertTrue(shown(R.id.layout_01));
		rate.getText().delete(3, 4);
		assertFalse(shown(R.id.layout_01));

		amount.setText("");
		type(R.id.general_05, "1200");
		rate.setText("");
		click(R.id.begin);
		// With an empty rate and the 20-year default, 1,200 over 240 months is 5.00 a month with
		// no interest.
		assertEquals("5.00", text(screen, R.id.monthly_amt));
		assertEquals("0.00", text(screen, R.id.all_interest));
		amount.setText("");
		click(R.id.begin);
		// An empty amount also calculates, to 0.00.
		assertEquals("0.00", text(screen, R.id.all_amt));
	}

	/** Calculate and both mode tabs hide the keyboard even when no view holds focus. */
	@Test
	public void calculateAndModeTabsWorkWithNoFocusedView()
	{
		shadowOf(screen).setCurrentFocus(null);
		screen.findViewById(R.id.begin).performClick();
		assertTrue(shown(R.id.layout_01));
		screen.findViewById(R.id.btn_02).performClick();
		assertTrue(shown(R.id.layout_02));
		screen.findViewById(R.id.btn_01).performClick();
		assertTrue(shown(R.id.layout_01));
	}

	@Test
	public void zeroTermCountsAsOneMonthWithEmptySchedule()
	{
		setTerm(0, 0);
		calculate("1200", "6");
		// A 0-month term is charged as one month: 1,200 plus 0.5% is 1,206.00, with 6.00 interest,
		// yet the schedule has no rows.
		assertEquals("1,206.00", text(screen, R.id.monthly_amt));
		assertEquals("6.00", text(screen, R.id.all_interest));
		screen.findViewById(R.id.dtl_01).performClick();
		GeneralDtlActivity dtl = Robolectric.buildActivity(GeneralDtlActivity.class, shadowOf(screen).getNextStartedActivity()).setup().get();
		assertEquals("0 期（0 年 0 月）", text(dtl, R.id.general_dtl_all_time));
		assertEquals(0, ((ListView) dtl.findViewById(R.id.general_dtl_listview)).getAdapter().getCount());
		click(R.id.btn_02);
		assertEquals("0.00", text(screen, R.id.all_amt_01));
		assertEquals("0.00", text(screen, R.id.all_interest_01));
	}

	@Test
	public void scheduleScreenListsEveryMonthAndSwitchesMode()
	{
		setTerm(1, 0);
		calculate("200000", "6");
		screen.findViewById(R.id.dtl_01).performClick();
		Intent next = shadowOf(screen).getNextStartedActivity();
		assertEquals(GeneralDtlActivity.class.getName(), next.getComponent().getClassName());
		GeneralDtlActivity dtl = Robolectric.buildActivity(GeneralDtlActivity.class, next).setup().get();
		assertEquals("200,000", text(dtl, R.id.general_dtl_all_pricant));
		assertEquals("12 期（1 年 0 月）", text(dtl, R.id.general_dtl_all_time));
		assertEquals("206,559.43", text(dtl, R.id.general_dtl_all_amt));
		assertEquals("6,559.43", text(dtl, R.id.general_dtl_all_interest));
		ListView list = (ListView) dtl.findViewById(R.id.general_dtl_listview);
		assertEquals(12, list.getAdapter().getCount());
		// First row: interest is 200000·0.005 = 1,000.00 and principal is 17,213.29 − 1,000 =
		// 16,213.29, leaving 183,786.71.
		assertEquals("1期 月还款额：17,213.29 本金：16,213.29元 利息：1,000.00元 余额：183,786.71元", TestHost.row(list, 0));
		assertEquals("12期 月还款额：17,213.29 本金：17,127.65元 利息：85.64元 余额：0.00元", TestHost.row(list, 11));

		// The schedule screen has its own mode tabs; the first equal-principal payment is
		// 16,666.67 + 1,000 = 17,666.67.
		dtl.findViewById(R.id.general_dtl_btn_02).performClick();
		assertEquals("206,500.00", text(dtl, R.id.general_dtl_all_amt));
		assertEquals("6,500.00", text(dtl, R.id.general_dtl_all_interest));
		assertEquals(12, list.getAdapter().getCount());
		assertEquals("1期 月还款额：17,666.67 本金：16,666.67元 利息：1,000.00元 余额：183,333.33元", TestHost.row(list, 0));
		dtl.findViewById(R.id.general_dtl_btn_01).performClick();
		assertEquals("6,559.43", text(dtl, R.id.general_dtl_all_interest));

		dtl.findViewById(R.id.general_dtl_main).performClick();
		assertEquals(MainActivity.class.getName(), shadowOf(dtl).getNextStartedActivity().getComponent().getClassName());
		dtl.findViewById(R.id.general_dtl_back).performClick();
		assertTrue(dtl.isFinishing());
	}

	@Test
	public void helpDialogsBottomBarAndRotation()
	{
		int[] buttons = {R.id.general_question, R.id.question_02, R.id.question_03};
		String[] titles = {"通用贷款计算器", "等额本息和等额本金", "年利率"};
		// Each help button opens a dialog with its own title, and tapping the question_popupWindow
		// view closes it.
		for (int i = 0; i < 3; i++)
		{
			screen.findViewById(buttons[i]).performClick();
			Dialog dialog = ShadowDialog.getLatestDialog();
			assertTrue(dialog.isShowing());
			assertEquals(titles[i], ((TextView) dialog.findViewById(R.id.dialog_title)).getText().toString());
			dialog.findViewById(R.id.question_popupWindow).performClick();
			assertFalse(dialog.isShowing());
		}
		screen.findViewById(R.id.bottom).performClick();
		assertEquals(TrainActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());

		// The schedule screen's help button and bottom bar behave the same way.
		screen.findViewById(R.id.dtl_01).performClick();
		GeneralDtlActivity dtl = Robolectric.buildActivity(GeneralDtlActivity.class, shadowOf(screen).getNextStartedActivity()).setup().get();
		dtl.findViewById(R.id.question_02).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertEquals("等额本息和等额本金", ((TextView) dialog.findViewById(R.id.dialog_title)).getText().toString());
		dialog.findViewById(R.id.question_popupWindow).performClick();
		assertFalse(dialog.isShowing());
		dtl.findViewById(R.id.bottom).performClick();
		assertEquals(TrainActivity.class.getName(), shadowOf(dtl).getNextStartedActivity().getComponent().getClassName());

		setTerm(2, 6);
		// recreate rebuilds the activity as a rotation does; the term text and both wheel
		// positions must survive it.
		controller.recreate();
		screen = controller.get();
		assertEquals("2/6/30", term());
		PopupWindow popup = openWheel();
		assertEquals(2, wheel(popup, 0).getValue());
		assertEquals(6, wheel(popup, 1).getValue());
	}
}
