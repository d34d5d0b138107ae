/*
 * Robolectric tests for the net lending calculators: the tab screen opened from main_03, the four
 * calculator screens, their repayment schedule, the NetActivity entry list and the senior settings
 * screen. The TabHost shadow launches no content, so tab builds each calculator from its spec's
 * intent. Each call builds a new main screen and tab screen, so the calculators in one test do not
 * share a host. type marks the field as the current focus. wheel turns a period wheel and reports
 * the change to the picker's listener itself. The expected figures are traced from the formulas in
 * the comments.
 */
package com.dranevex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TabHost;
import android.widget.TextView;

import com.dranevex.activity.MainActivity;
import com.dranevex.activity.net.DayActivity;
import com.dranevex.activity.net.MonthlyActivity;
import com.dranevex.activity.net.NetActivity;
import com.dranevex.activity.net.NetTabActivity;
import com.dranevex.activity.net.NormalActivity;
import com.dranevex.activity.net.NormalDtlActivity;
import com.dranevex.activity.net.NormalSeniorActivity;
import com.dranevex.activity.net.SecondsActivity;
import com.dranevex.activity.train.TrainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** Net lending calculators. Expected figures are worked out by hand from the code's own formulas. */
@RunWith(RobolectricTestRunner.class)
public class NetLoanTest
{
	/**
	 * One shared back-key event, used for each back press in these tests.
	 */
	private static final KeyEvent BACK = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);

	/** Opens the tab screen from the main screen's button 3. */
	private static NetTabActivity tabScreen()
	{
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		main.findViewById(R.id.main_03).performClick();
		// follow also checks that the started intent names the expected class.
		return follow(main, NetTabActivity.class);
	}

	/**
	 * Selects a tab and starts its content. Robolectric's TabHost shadow records the tabs and reports tab changes
	 * but starts no content activity (the platform's LocalActivityManager cannot launch under Robolectric), so the
	 * tab's own content intent is started here.
	 */
	private static <T extends Activity> T tab(String tag, Class<T> type)
	{
		TabHost host = tabScreen().getTabHost();
		host.setCurrentTabByTag(tag);
		// The spec's content intent is the one the platform would launch for that tab.
		Intent content = shadowOf(shadowOf(host).getSpecByTag(tag)).getContentAsIntent();
		return Robolectric.buildActivity(type, content).setup().get();
	}

	private static <T extends Activity> T follow(Activity from, Class<T> type)
	{
		Intent next = shadowOf(from).getNextStartedActivity();
		assertEquals(type.getName(), next.getComponent().getClassName());
		return Robolectric.buildActivity(type, next).setup().get();
	}

	/** Taps into the field (Robolectric tracks no current focus itself) and types key by key. */
	private static EditText type(Activity a, int id, String keys)
	{
		EditText e = a.findViewById(id);
		e.requestFocus();
		// Code that reads the activity's current focus, for example to hide the keyboard, then
		// finds this field.
		shadowOf(a).setCurrentFocus(e);
		for (char c : keys.toCharArray())
		{
			e.getText().insert(e.getSelectionStart(), String.valueOf(c));
		}
		return e;
	}

	private static String text(Activity a, int id)
	{
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	private static boolean shown(Activity a, int id)
	{
		return a.findViewById(id).getVisibility() == View.VISIBLE;
	}

	private static int art(View v)
	{
		// Background art is compared by the resource id it was loaded from.
		return shadowOf(v.getBackground()).getCreatedFromResId();
	}

	/**
	 * Taps the period row, turns the wheel towards value and taps button (0: leaves the popup open); returns where the
	 * wheel stood. The NumberPicker shadow keeps the change listener to itself, so the turn is reported to it as the
	 * platform's picker does.
	 */
	private static int wheel(Activity a, int row, int value, int button)
	{
		a.findViewById(row).performClick();
		View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
		// Period popups hold a single wheel at child 0 of timePicker1.
		NumberPicker picker = (NumberPicker) ((ViewGroup) popup.findViewById(R.id.timePicker1)).getChildAt(0);
		// The value is recorded before turning, so the caller learns where the wheel stood.
		int old = picker.getValue();
		picker.setValue(value);
		// The picker's settled value is reported, not the one asked for. In the last test, 0
		// becomes day 1 and 40 becomes month 36.
		shadowOf(picker).getOnValueChangeListener().onValueChange(picker, old, picker.getValue());
		if (button != 0)
		{
			// With no button pressed the popup stays open, so a test can close it with back.
			popup.findViewById(button).performClick();
		}
		return old;
	}

	private static void assertResult(Activity a, int interestId, String interest, int totalId, String total)
	{
		assertEquals(interest, text(a, interestId));
		assertEquals(total, text(a, totalId));
	}

	@Test
	public void tabScreenSwitchesTabsShowsHelpOpensServicesHidesBarForKeyboardAndGoesBack()
	{
		NetTabActivity tabs = tabScreen();
		TabHost host = tabs.getTabHost();
		String[] tags = {"seconds", "day", "monthly", "normal"};
		Class<?>[] contents = {SecondsActivity.class, DayActivity.class, MonthlyActivity.class, NormalActivity.class};
		int[] images = {R.drawable.tab_02, R.drawable.tab_03, R.drawable.tab_04, R.drawable.tab_01};
		for (int i = 0; i < 4; i++)
		{
			// Tabs 1, 2, 3 and 0 are visited in that order, which is why the tag, content and
			// image arrays list tab 0 last.
			host.setCurrentTab((i + 1) % 4);
			assertEquals(tags[i], host.getCurrentTabTag());
			Intent content = shadowOf(shadowOf(host).getCurrentTabSpec()).getContentAsIntent();
			assertEquals(contents[i].getName(), content.getComponent().getClassName());
			// The tab image changes with the current tab.
			assertEquals(images[i], art(tabs.findViewById(R.id.tab_img)));
		}

		tabs.findViewById(R.id.net_question).performClick();
		Dialog help = ShadowDialog.getLatestDialog();
		assertEquals("网络借贷", ((TextView) help.findViewById(R.id.dialog_title)).getText().toString());
		help.findViewById(R.id.question_popupWindow).performClick();
		assertFalse(help.isShowing());

		// The keyboard shrinks the resizing window to half its height, then gives the space back.
		View keys = tabs.findViewById(R.id.key_layout);
		int w = keys.getWidth();
		int h = keys.getHeight();
		// The window is shrunk directly through layout, standing in for the keyboard's resize.
		keys.layout(0, 0, w, h / 2);
		assertEquals(View.INVISIBLE, tabs.findViewById(R.id.bottom).getVisibility());
		keys.layout(0, 0, w, h);
		assertTrue(shown(tabs, R.id.bottom));

		tabs.findViewById(R.id.bottom).performClick();
		assertEquals(TrainActivity.class.getName(), shadowOf(tabs).getNextStartedActivity().getComponent().getClassName());
		// net_back finishes the tab screen.
		tabs.findViewById(R.id.net_back).performClick();
		assertTrue(tabs.isFinishing());
	}

	@Test
	public void normalBidPeriodWheelRepaymentTypesAndDetail()
	{
		NormalActivity n = tab("normal", NormalActivity.class);
		assertEquals("12", text(n, R.id.normal_04));
		// Cancel keeps 12 months.
		assertEquals(12, wheel(n, R.id.normal_01, 6, R.id.buttoncancle));
		assertEquals("12", text(n, R.id.normal_04));
		assertEquals(12, wheel(n, R.id.normal_01, 9, 0));
		// With the popup still open, the label already shows the turned value. Back then restores
		// it.
		assertEquals("9", text(n, R.id.normal_04));
		assertTrue(n.onKeyDown(KeyEvent.KEYCODE_BACK, BACK));
		assertEquals("12", text(n, R.id.normal_04));

		// Type 1, 12000 at 12% over 12 months: r = 0.01, 1.01^12 = 1.126825, payment = 120*1.126825/0.126825
		// = 1066.1855; total 12 * 1066.1855 = 12794.23, interest 794.23; no reward row.
		type(n, R.id.normal_05, "12000");
		type(n, R.id.normal_06, "12");
		n.findViewById(R.id.normal_begin).performClick();
		assertEquals("1,066.19", text(n, R.id.normal_monthly_amt));
		assertResult(n, R.id.normal_all_interest, "794.23", R.id.normal_all_amt, "12,794.23");
		// Without a reward there is no reward row.
		assertFalse(shown(n, R.id.reward_amt));
		// Confirming the period already set leaves the result showing.
		assertEquals(12, wheel(n, R.id.normal_01, 12, R.id.buttonsure));
		assertTrue(shown(n, R.id.normal_layout));

		// Detail: row 1 interest 12000*0.01 = 120, principal 1066.19-120 = 946.19, balance 11053.81; row 12 balance 0.
		n.findViewById(R.id.normal_dtl).performClick();
		NormalDtlActivity dtl = follow(n, NormalDtlActivity.class);
		assertEquals("12,000.00", text(dtl, R.id.normal_dtl_all_pricant));
		assertEquals("12 期（12月）", text(dtl, R.id.normal_dtl_all_time));
		assertResult(dtl, R.id.normal_dtl_all_interest, "794.23", R.id.normal_dtl_all_amt, "12,794.23");
		assertFalse(shown(dtl, R.id.reward_layout));
		ListView list = dtl.findViewById(R.id.normal_dtl_listview);
		assertEquals(12, list.getAdapter().getCount());
		assertRow(list.getChildAt(0), "1期", "月还款额：1,066.19", "本金：946.19元", "利息：120.00元", "余额：11,053.81元");
		// Row 12 is built through the adapter because only rows on screen exist as children.
		// 1,055.63 + 10.56 = 1,066.19.
		assertRow(row(list, 11), "12期", "月还款额：1,066.19", "本金：1,055.63元", "利息：10.56元", "余额：0.00元");

		n.findViewById(R.id.top_selet).performClick();
		// top_selet toggles the senior panel, and a second tap hides it again.
		assertTrue(shown(n, R.id.senior_item));
		// Type 2 with 1% reward: interest 12000*0.01*12 = 1440, reward 120, total 12000+1440+120 = 13560.
		n.findViewById(R.id.senior_02).performClick();
		// Changing the repayment type hides the result until the next calculation.
		assertFalse(shown(n, R.id.normal_layout));
		type(n, R.id.senior_reward, "1");
		n.findViewById(R.id.normal_begin).performClick();
		// Type 2 has no single monthly amount, so that row is hidden.
		assertFalse(shown(n, R.id.monthly_amt_layout));
		assertResult(n, R.id.normal_all_interest, "1,440.00", R.id.normal_all_amt, "13,560.00");
		assertEquals("120.00", text(n, R.id.normal_reward_amt));

		// Type 3 needs a multiple of 3 months; over 9 months a third of 12000 is repaid each quarter, so interest
		// is 3*120 + 3*80 + 3*40 = 720 and the total 12000+720+120 = 12840.
		n.findViewById(R.id.senior_03).performClick();
		// 10 months is not a multiple of 3, so begin shows an error dialog and no result.
		wheel(n, R.id.normal_01, 10, R.id.buttonsure);
		n.findViewById(R.id.normal_begin).performClick();
		Dialog message = ShadowDialog.getLatestDialog();
		assertEquals("期限必须为3的整数倍", ((TextView) message.findViewById(R.id.dialog_builder_title_2)).getText().toString());
		message.findViewById(R.id.dialog_btn_ok).performClick();
		assertFalse(message.isShowing());
		assertFalse(shown(n, R.id.normal_layout));
		wheel(n, R.id.normal_01, 9, R.id.buttonsure);
		n.findViewById(R.id.normal_begin).performClick();
		assertResult(n, R.id.normal_all_interest, "720.00", R.id.normal_all_amt, "12,840.00");
		n.findViewById(R.id.top_selet).performClick();
		assertFalse(shown(n, R.id.senior_item));
	}

	/**
	 * Checks the period, monthly amount, principal, interest and balance views in that order.
	 */
	private static void assertRow(View row, String... texts)
	{
		int[] ids = {R.id.normal_list_num, R.id.normal_list_month_repay, R.id.normal_list_amt, R.id.normal_list_interest,
				R.id.normal_list_repay_amt};
		for (int i = 0; i < ids.length; i++)
		{
			assertEquals(texts[i], ((TextView) row.findViewById(ids[i])).getText().toString());
		}
	}

	@Test
	public void secondsAndMonthlyBidsGiveOneMonthsInterest()
	{
		// Seconds: 10000 at 12% a year, interest 10000*12/12/100 = 100, total 10100.
		SecondsActivity s = tab("seconds", SecondsActivity.class);
		type(s, R.id.seconds_01, "10000");
		type(s, R.id.seconds_02, "12");
		s.findViewById(R.id.seconds_begin).performClick();
		assertResult(s, R.id.seconds_all_interest, "100.00", R.id.seconds_all_amt, "10,100.00");
		// The amount is regrouped as a whole number, without decimals.
		assertEquals("10,000", text(s, R.id.seconds_01));

		// Monthly: 200000 at 6% a year, interest 200000*6/12/100 = 1000, total 201000.
		MonthlyActivity m = tab("monthly", MonthlyActivity.class);
		type(m, R.id.seconds_01, "200000");
		type(m, R.id.seconds_02, "6");
		m.findViewById(R.id.seconds_begin).performClick();
		assertResult(m, R.id.seconds_all_interest, "1,000.00", R.id.seconds_all_amt, "201,000.00");
	}

	/** Each calculator's button hides the keyboard even when no view holds focus. */
	@Test
	public void calculateWorksWithNoFocusedView()
	{
		// Nothing is typed, so no view is marked as focused when begin is tapped.
		Activity[] screens = {tab("normal", NormalActivity.class), tab("seconds", SecondsActivity.class),
				tab("day", DayActivity.class), tab("monthly", MonthlyActivity.class)};
		// The monthly screen reuses the seconds screen's layout ids.
		int[][] ids = {{R.id.normal_begin, R.id.normal_layout}, {R.id.seconds_begin, R.id.seconds_layout},
				{R.id.day_begin, R.id.day_layout}, {R.id.seconds_begin, R.id.seconds_layout}};
		for (int i = 0; i < 4; i++)
		{
			screens[i].findViewById(ids[i][0]).performClick();
			assertTrue(screens[i].getClass().getSimpleName(), shown(screens[i], ids[i][1]));
		}
	}

	@Test
	public void dayBidUsesDaysFromTheWheel()
	{
		// 8000 at 0.1% a day: 30 days give 8000*0.1/100*30 = 240 (total 8240), 20 days give 160 (total 8160).
		DayActivity d = tab("day", DayActivity.class);
		assertEquals("30", text(d, R.id.day_03));
		type(d, R.id.day_01, "8000");
		type(d, R.id.day_04, "0.1");
		d.findViewById(R.id.day_begin).performClick();
		assertResult(d, R.id.day_all_interest, "240.00", R.id.day_all_amt, "8,240.00");
		assertEquals(30, wheel(d, R.id.day_02, 20, R.id.buttonsure));
		// A new period hides the earlier result.
		assertFalse(shown(d, R.id.day_layout));
		d.findViewById(R.id.day_begin).performClick();
		assertResult(d, R.id.day_all_interest, "160.00", R.id.day_all_amt, "8,160.00");
	}

	@Test
	public void inputsAreCappedKeepTwoDecimalsAndEditingHidesTheResult()
	{
		Activity[] screens = {tab("normal", NormalActivity.class), tab("seconds", SecondsActivity.class),
				tab("day", DayActivity.class), tab("monthly", MonthlyActivity.class)};
		int[][] ids = {{R.id.normal_05, R.id.normal_06, R.id.normal_begin, R.id.normal_layout},
				{R.id.seconds_01, R.id.seconds_02, R.id.seconds_begin, R.id.seconds_layout},
				{R.id.day_01, R.id.day_04, R.id.day_begin, R.id.day_layout},
				{R.id.seconds_01, R.id.seconds_02, R.id.seconds_begin, R.id.seconds_layout}};
		for (int i = 0; i < 4; i++)
		{
			Activity a = screens[i];
			String name = a.getClass().getSimpleName();
			// Amounts stop at 10,000,000 and rates at 50: the key that passes the cap is taken back.
			assertEquals(name, "10000000", type(a, ids[i][0], "100000001").getText().toString());
			EditText rate = type(a, ids[i][1], "51");
			assertEquals(name, "5", rate.getText().toString());
			// The point, 1 and 2 are accepted, and 9 as a third decimal is refused.
			type(a, ids[i][1], ".129");
			assertEquals(name, "5.12", rate.getText().toString());
			// With two decimals standing: a digit before the point goes in, a digit over a selected decimal
			// replaces it, and a paste after the point keeps two decimals.
			rate.getText().insert(0, "1");
			assertEquals(name, "15.12", rate.getText().toString());
			// Replacing the first decimal gives 15.17. Deleting it gives 15.1. Pasting 89 gives
			// 15.189, which is cut to 15.18.
			rate.getText().replace(4, 5, "7");
			rate.getText().delete(4, 5);
			rate.getText().insert(4, "89");
			assertEquals(name, "15.18", rate.getText().toString());
			a.findViewById(ids[i][2]).performClick();
			assertTrue(name, shown(a, ids[i][3]));
			// Typing nothing only focuses the field. Deleting the character at index 3 then
			// changes the rate and hides the result.
			type(a, ids[i][1], "").getText().delete(3, 4);
			assertFalse(name, shown(a, ids[i][3]));
		}
		screens[0].findViewById(R.id.top_selet).performClick();
		// The second 5 of "55" is refused.
		assertEquals("5", type(screens[0], R.id.senior_reward, "55").getText().toString());
	}

	@Test
	public void netEntriesOpenTheCalculatorsWithPressedArtAndSeniorSettingsAreKept()
	{
		NetActivity net = Robolectric.buildActivity(NetActivity.class).setup().get();
		int[][] entries = {{R.id.net_item_01, R.id.net_item_01_pic, R.drawable.net_01, R.drawable.net_01_press},
				{R.id.net_item_02, R.id.net_item_02_pic, R.drawable.net_02, R.drawable.net_02_press},
				{R.id.net_item_03, R.id.net_item_03_pic, R.drawable.net_03, R.drawable.net_03_press},
				{R.id.net_item_04, R.id.net_item_04_pic, R.drawable.net_04, R.drawable.net_04_press}};
		Class<?>[] opens = {NormalActivity.class, SecondsActivity.class, DayActivity.class, MonthlyActivity.class};
		for (int i = 0; i < 4; i++)
		{
			View item = net.findViewById(entries[i][0]);
			View icon = net.findViewById(entries[i][1]);
			// Touch down swaps both the row and its icon to the pressed art, and touch up restores
			// them.
			item.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
			assertEquals(R.drawable.net_item_press, art(item));
			assertEquals(entries[i][3], art(icon));
			item.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, 5, 5, 0));
			assertEquals(R.drawable.net_item, art(item));
			assertEquals(entries[i][2], art(icon));
			// A view posts its click after touch up, so the looper must run before the start can
			// be seen.
			shadowOf(Looper.getMainLooper()).idle();
			assertEquals(opens[i].getName(), shadowOf(net).getNextStartedActivity().getComponent().getClassName());
		}

		ActivityController<NormalSeniorActivity> first = Robolectric.buildActivity(NormalSeniorActivity.class).setup();
		NormalSeniorActivity senior = first.get();
		senior.findViewById(R.id.senior_03).performClick();
		EditText reward = type(senior, R.id.senior_reward, "2.55");
		// A digit before the point is accepted while two decimals stand, giving 12.55.
		reward.getText().insert(0, "1");
		assertEquals("12.55", reward.getText().toString());
		reward.setText("2.5");
		// Pausing stores the settings in "normaldata", with repayment type 3 saved as "3".
		first.pause();
		assertEquals("3", senior.getSharedPreferences("normaldata", Context.MODE_PRIVATE).getString("repayment", null));
		NormalSeniorActivity again = Robolectric.buildActivity(NormalSeniorActivity.class).setup().get();
		assertFalse(shown(again, R.id.senior_01_pic));
		assertFalse(shown(again, R.id.senior_02_pic));
		// A new instance restores the selected type and the reward text.
		assertTrue(shown(again, R.id.senior_03_pic));
		assertEquals("2.5", text(again, R.id.senior_reward));
	}

	@Test
	public void zeroRateRewardAndEmptyFieldsTakeTheirBranches()
	{
		// Type 1 at an empty (0%) rate skips the annuity formula: 12000/12 = 1000 a month, no interest. A 1% reward
		// adds 12000*1/100 = 120 to the total (12120) but not to the interest, and shows its row.
		NormalActivity n = tab("normal", NormalActivity.class);
		type(n, R.id.normal_05, "12000");
		n.findViewById(R.id.normal_begin).performClick();
		assertEquals("1,000.00", text(n, R.id.normal_monthly_amt));
		assertResult(n, R.id.normal_all_interest, "0.00", R.id.normal_all_amt, "12,000.00");
		n.findViewById(R.id.top_selet).performClick();
		type(n, R.id.senior_reward, "1");
		n.findViewById(R.id.normal_begin).performClick();
		assertResult(n, R.id.normal_all_interest, "0.00", R.id.normal_all_amt, "12,120.00");
		assertEquals("120.00", text(n, R.id.normal_reward_amt));
		assertTrue(shown(n, R.id.reward_amt));

		SecondsActivity s = tab("seconds", SecondsActivity.class);
		// Nothing typed: the window's initial focus is the current one.
		shadowOf(s).setCurrentFocus(s.getWindow().getDecorView().findFocus());
		s.findViewById(R.id.seconds_begin).performClick();
		// Empty amount and rate count as zero.
		assertResult(s, R.id.seconds_all_interest, "0.00", R.id.seconds_all_amt, "0.00");
	}

	@Test
	public void detailOfInterestOnlyTypesShowsTheirScheduleAndReward()
	{
		// 12000 at 12% over 12 months, 1% reward (120). Type 2: 120 interest each month, the principal in month 12.
		// Type 3: 12000/4 = 3000 back every third month; month 3 pays 3000+120 and leaves 9000, month 4 pays
		// 9000*0.01 = 90; interest 3*(120+90+60+30) = 900, total 12000+900+120 = 13020.
		NormalActivity n = tab("normal", NormalActivity.class);
		type(n, R.id.normal_05, "12000");
		type(n, R.id.normal_06, "12");
		n.findViewById(R.id.top_selet).performClick();
		type(n, R.id.senior_reward, "1");
		n.findViewById(R.id.senior_02).performClick();
		ListView list = detail(n, "1,440.00", "13,560.00");
		assertRow(list.getChildAt(0), "1期", "月还款额：120.00", "本金：0.00元", "利息：120.00元", "余额：12,000.00元");
		assertRow(row(list, 11), "12期", "月还款额：12,120.00", "本金：12,000.00元", "利息：120.00元", "余额：0.00元");
		n.findViewById(R.id.senior_03).performClick();
		list = detail(n, "900.00", "13,020.00");
		assertRow(row(list, 2), "3期", "月还款额：3,120.00", "本金：3,000.00元", "利息：120.00元", "余额：9,000.00元");
		// With 9,000 left, month 4 repays no principal and pays 9,000 × 0.01 = 90 interest.
		assertRow(row(list, 3), "4期", "月还款额：90.00", "本金：0.00元", "利息：90.00元", "余额：9,000.00元");
	}

	private static ListView detail(NormalActivity n, String interest, String total)
	{
		// Calculates first, then opens the schedule and checks its totals and the 120.00 reward
		// row.
		n.findViewById(R.id.normal_begin).performClick();
		n.findViewById(R.id.normal_dtl).performClick();
		NormalDtlActivity dtl = follow(n, NormalDtlActivity.class);
		assertResult(dtl, R.id.normal_dtl_all_interest, interest, R.id.normal_dtl_all_amt, total);
		assertTrue(shown(dtl, R.id.reward_layout));
		assertEquals("120.00", text(dtl, R.id.normal_dtl_reward));
		return dtl.findViewById(R.id.normal_dtl_listview);
	}

	private static View row(ListView list, int i)
	{
		// A null convert view makes the adapter build a fresh row for any position, on screen or
		// not.
		return list.getAdapter().getView(i, null, list);
	}

	@Test
	public void dayWheelCancelAndBackRestoreAndChosenPeriodsSurviveRecreation()
	{
		ActivityController<DayActivity> day = Robolectric.buildActivity(DayActivity.class).setup();
		DayActivity d = day.get();
		// Cancel and back each keep 30 days.
		wheel(d, R.id.day_02, 5, R.id.buttoncancle);
		assertEquals("30", text(d, R.id.day_03));
		wheel(d, R.id.day_02, 5, 0);
		assertTrue(d.onKeyDown(KeyEvent.KEYCODE_BACK, BACK));
		assertEquals("30", text(d, R.id.day_03));
		// The wheels run 1-30 days and 1-36 months.
		assertEquals(30, wheel(d, R.id.day_02, 0, R.id.buttonsure));
		// The chosen period survives recreation of the activity.
		assertEquals("1", text(day.recreate().get(), R.id.day_03));

		ActivityController<NormalActivity> normal = Robolectric.buildActivity(NormalActivity.class).setup();
		wheel(normal.get(), R.id.normal_01, 40, R.id.buttonsure);
		// Asking for 40 lands on 36 months, and that survives recreation too.
		assertEquals("36", text(normal.recreate().get(), R.id.normal_04));
	}
}
