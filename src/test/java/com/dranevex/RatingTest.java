/*
 * Drives the two-page rating questionnaire and its result screen under Robolectric. Input arrives
 * as dispatched touch events on the views, and a local server, started before each test, records
 * the grade requests it receives. Each test reaches a screen the way a user would: pageOne,
 * pageTwo and submit chain on from the main screen, and start turns the intent left by the last
 * tap into the next activity. Answers are checked in the "ratingdata" preferences, where picked
 * labels and scores persist between pages. Result checks read the grade text and colour, amount,
 * message, lit stars and the pixels of the drawn chart.
 */
package com.dranevex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.dranevex.activity.MainActivity;
import com.dranevex.activity.rating.RatingFinishActivity;
import com.dranevex.activity.rating.RatingFirstActivity;
import com.dranevex.activity.rating.RatingSecondActivity;
import com.dranevex.activity.train.TrainActivity;
import com.velvolia.view.SpiderWebChart;

import java.net.ServerSocket;
import java.nio.file.Files;
import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.Map;
import java.util.stream.IntStream;

import loanstub.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class RatingTest
{
	/**
	 * Picker field ids in answer order: indexes 0 to 3 are on page one and 4 to 8 on page two, and
	 * index i lines up with KEYS, TOP and MIDDLE.
	 */
	private static final int[] FIELDS = {R.id.rating_01, R.id.rating_02, R.id.rating_03, R.id.rating_04,
			R.id.rating_second_01, R.id.rating_second_02, R.id.rating_second_03, R.id.rating_second_04,
			R.id.rating_second_05};
	/**
	 * Preference keys per field: the key itself holds the choice's whole-number score and key +
	 * "_name" holds its label, as stored reads them.
	 */
	private static final String[] KEYS = {"age", "marryStatus", "accountInfo", "highestDegree", "vocation", "income",
			"houseStatus", "carStatus", "cardLimit"};
	/**
	 * Labels that, submitted by a male answerer, give grade AA and five lit stars in every row.
	 */
	private static final String[] TOP = {"36-50岁", "已婚有子女", "直辖市", "博士研究生", "高级管理人员", "50000元以上", "300万以上",
			"50万以上", "50000以上"};
	/**
	 * Labels that give grade B when submitted by a female answerer.
	 */
	private static final String[] MIDDLE = {"26-35岁", "未婚", "省会城市", "本科", "普通职员", "6000-9999元", "50-100万", "10-20万",
			"5000-10000"};
	private StubServer server;
	/**
	 * The preferences the rating screens write; several tests expect them emptied when the flow is
	 * left.
	 */
	private SharedPreferences answers;

	@Before
	public void setUp() throws Exception
	{
		// A new server over a new temporary directory for every test, so server.records only sees
		// this test's requests.
		server = TestHost.startServer(Files.createTempDirectory("stub-data").toFile());
		TestHost.phone();
		answers = RuntimeEnvironment.getApplication().getSharedPreferences("ratingdata", Context.MODE_PRIVATE);
	}

	@Test
	public void pageOneSexPickersNextHelpAndBack()
	{
		// Opening page one stores sex "1" before any tap, so male is the default.
		Activity one = pageOne();
		assertEquals("1", answers.getString("sex", null));
		tap(one.findViewById(R.id.female));
		assertEquals("2", answers.getString("sex", null));
		// With field i still empty, Next starts nothing; picking it then shows the label followed
		// by two spaces.
		for (int i = 0; i < 4; i++)
		{
			tap(one.findViewById(R.id.ratingfirst_next));
			assertNull(shadowOf(one).getNextStartedActivity());
			pick(one, i, MIDDLE[i]);
			assertEquals(MIDDLE[i] + "  ", text(one, FIELDS[i]));
		}
		tap(one.findViewById(R.id.ratingfirst_next));
		assertEquals(RatingSecondActivity.class.getName(), started(one).getComponent().getClassName());
		// Score then label for each of the first four fields, e.g. 26-35岁 scored 4.
		assertEquals("4 26-35岁 2 未婚 4 省会城市 5 本科", stored(0, 4));

		// A fresh page one restores the saved answers: the last field's label and the white text
		// of the chosen female button.
		Activity again = Robolectric.buildActivity(RatingFirstActivity.class).setup().get();
		assertEquals(MIDDLE[3] + "  ", text(again, R.id.rating_04));
		assertEquals(again.getResources().getColor(R.color.white),
				((TextView) again.findViewById(R.id.female)).getCurrentTextColor());
		tap(again.findViewById(R.id.ratingfirst_question));
		Dialog help = ShadowDialog.getLatestDialog();
		assertEquals("信用评级", ((TextView) help.findViewById(R.id.dialog_title)).getText().toString());
		tap(help.findViewById(R.id.question_popupWindow));
		assertFalse(help.isShowing());
		// The page's back button finishes it and wipes every stored answer.
		tap(again.findViewById(R.id.ratingfirst_back));
		assertTrue(again.isFinishing());
		assertTrue(answers.getAll().isEmpty());

		Activity third = Robolectric.buildActivity(RatingFirstActivity.class).setup().get();
		pick(third, 0, MIDDLE[0]);
		// The hardware back key, sent as down then up, also finishes and wipes, even with an
		// answer just picked.
		third.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		third.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		assertTrue(third.isFinishing());
		assertTrue(answers.getAll().isEmpty());
	}

	@Test
	public void pageTwoPickersSubmitAndHomeClears()
	{
		Activity two = pageTwo(false, MIDDLE);
		for (int i = 4; i < 9; i++)
		{
			tap(two.findViewById(R.id.rating_second_next));
			assertNull(shadowOf(two).getNextStartedActivity());
			// Field 4 uses a longer label than MIDDLE's so the truncation below shows.
			pick(two, i, i == 4 ? "中级管理人员/私营业主/法人" : MIDDLE[i]);
		}
		// A long label is cut to its first nine characters plus an ellipsis, then the same two
		// spaces as short ones.
		assertEquals("中级管理人员/私营...  ", text(two, R.id.rating_second_01));
		assertEquals("7 中级管理人员/私营业主/法人 4 6000-9999元 5 50-100万 2 10-20万 4 5000-10000", stored(4, 9));
		tap(two.findViewById(R.id.rating_second_next));
		assertEquals(RatingFinishActivity.class.getName(), started(two).getComponent().getClassName());
		// Home leaves for the main screen and clears the answers, even after submitting.
		tap(two.findViewById(R.id.ratingsecond_main));
		assertEquals(MainActivity.class.getName(), started(two).getComponent().getClassName());
		assertTrue(answers.getAll().isEmpty());
	}

	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void onlineGradeShowsGradeAmountMessageStarsAndChart()
	{
		Activity top = result(submit(false, TOP));
		assertResult(top, "AA", 0xFF009A49, "100,000", "作为一个成功的男人", "555555");
		// The MAC address is only checked present and then removed, so the remaining field scores
		// plus sex compare as one string.
		Map<String, String> sent = server.records("grade").get(0);
		assertNotNull(sent.remove("macAddress"));
		assertEquals("{vocation=9, houseStatus=11, cardLimit=8, carStatus=5, income=8, accountInfo=5, age=6, "
				+ "highestDegree=9, sex=1, marryStatus=6}", sent.toString());

		Activity middle = result(submit(true, MIDDLE));
		assertResult(middle, "B", 0xFFCCDE00, "30,000", "你应该是大家眼中的优秀女人了", "322233");
		// The top answers reach further out, so their value polygon spans more rows than the
		// middle one's.
		int[] topChart = chart(top);
		int[] middleChart = chart(middle);
		assertTrue(topChart[0] > middleChart[0]);
		// For both charts: six separate markers, no more marker-coloured pixels than six marker
		// images hold, and more fill than marker pixels.
		for (int[] drawn : new int[][] {topChart, middleChart})
		{
			assertEquals(6, drawn[4]);
			assertTrue(drawn[2] <= 6 * drawn[3]);
			assertTrue(drawn[1] > drawn[2]);
		}
	}

	/** A chart made in code, with the context-only constructor, draws its scores without failing. */
	@Test
	public void chartMadeInCodeDraws()
	{
		SpiderWebChart chart = new SpiderWebChart(RuntimeEnvironment.getApplication());
		chart.setData(200, 200, Arrays.asList(5.0, 5.0, 5.0, 5.0, 5.0, 5.0));
		// Drawing onto a bitmap canvas needs no layout pass here, so only a thrown exception fails
		// this test.
		chart.draw(new Canvas(Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888)));
	}

	@Test
	public void gradeFailsWhenStandInUnreachableOrAnswerUnreadable() throws Exception
	{
		// The submit intent is built while the server is reachable and reused for both failure
		// cases; result builds a new result screen from it each time.
		Intent intent = submit(false, TOP);
		// Port 0 binds any free port; closing the socket at once leaves a port with nothing
		// listening, set as the HTTPS proxy port.
		try (ServerSocket closed = new ServerSocket(0))
		{
			System.setProperty("https.proxyPort", String.valueOf(closed.getLocalPort()));
		}
		assertFailsAndOkCloses(intent);

		// The proxy port points at the server again, but the age score is overwritten with a label
		// that is not a number; the screen must fail the same way.
		System.setProperty("https.proxyPort", String.valueOf(server.port()));
		answers.edit().putString("age", "36-50岁").commit();
		assertFailsAndOkCloses(intent);
	}

	@Test
	public void resultScreenHelpRetryHomeBackAndLoanServices()
	{
		Activity fin = result(submit(false, TOP));
		// Help is only tested after the grade has arrived and filled the result text.
		assertTrue(TestHost.idleUntil(() -> text(fin, R.id.ratingfinish_result).length() > 0));
		// Pairs of a help button and the view in its dialog that closes it.
		int[][] helps = {{R.id.ratingfinish_question, R.id.rating_question_popupWindow},
				{R.id.ratingfinish_question_dialog, R.id.question_popupWindow}};
		for (int[] help : helps)
		{
			tap(fin.findViewById(help[0]));
			Dialog dialog = ShadowDialog.getLatestDialog();
			assertTrue(dialog.isShowing());
			tap(dialog.findViewById(help[1]));
			assertFalse(dialog.isShowing());
		}
		// Retry opens page one with the earlier answers kept, so Next goes straight on to page
		// two.
		tap(fin.findViewById(R.id.rating_finish_next));
		Activity retry = start(fin);
		assertEquals(RatingFirstActivity.class, retry.getClass());
		assertEquals(TOP[3] + "  ", text(retry, R.id.rating_04));
		tap(retry.findViewById(R.id.ratingfirst_next));
		assertNotNull(shadowOf(retry).getNextStartedActivity());

		// The same result screen serves the remaining buttons: bottom opens training, home wipes
		// the answers.
		tap(fin.findViewById(R.id.bottom));
		assertEquals(TrainActivity.class.getName(), started(fin).getComponent().getClassName());
		tap(fin.findViewById(R.id.ratingfinish_main));
		assertEquals(MainActivity.class.getName(), started(fin).getComponent().getClassName());
		assertTrue(answers.getAll().isEmpty());
		tap(fin.findViewById(R.id.ratingfinish_back));
		assertTrue(fin.isFinishing());
	}

	@Test
	public void offlineRatingButtonRefusedWithMessage()
	{
		ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// With the active network reported disconnected, the rating button starts nothing and
		// shows a toast instead.
		shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
				ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		tap(main.findViewById(R.id.main_02));
		assertNull(shadowOf(main).getNextStartedActivity());
		assertEquals("网络不可用，请检查网络连接", ShadowToast.getTextOfLatestToast());
	}

	/** Every choice of the nine pickers lands in its own field and stores its label and a whole-number score. */
	@Test
	public void everyChoiceStoresItsLabelAndScore()
	{
		// The page is swapped at i == 4 because fields 4 to 8 are on page two; it is built
		// directly, with page one's answers still stored.
		Activity page = pageOne();
		for (int i = 0; i < 9; i++)
		{
			if (i == 4)
			{
				page = Robolectric.buildActivity(RatingSecondActivity.class).setup().get();
			}
			tap(page.findViewById(FIELDS[i]));
			// The open picker's list supplies every label to try; pick reopens the same picker for
			// each.
			ListView list = ShadowDialog.getLatestDialog().findViewById(R.id.dialog_listview);
			for (int p = 0; p < list.getCount(); p++)
			{
				String label = (String) list.getItemAtPosition(p);
				pick(page, i, label);
				assertTrue(text(page, FIELDS[i]).startsWith(label.substring(0, Math.min(9, label.length()))));
				assertEquals(label, answers.getString(KEYS[i] + "_name", null));
				// parseInt throws on a score that is not a whole number, or on the "none" default
				// when the score is missing, failing the test.
				Integer.parseInt(answers.getString(KEYS[i], "none"));
			}
		}
	}

	/** The lowest answers: grade HR, the total below 2 overrides the message, floor scores light no star; sent once. */
	@Test
	public void lowestAnswersGiveHrAndFloorMessage()
	{
		// The controller is kept, not only the activity, so the screen can be paused and resumed
		// below.
		ActivityController<RatingFinishActivity> fin = Robolectric.buildActivity(RatingFinishActivity.class,
				submit(true, "18岁以下", "离异", "农村", "初中及以下", "村民/士兵", "2000元以下", "名下无房产", "名下无车", "无信用卡"));
		fin.setup();
		assertResult(fin.get(), "HR", 0xFFFC3D3E, "0", "嘿，兄弟，你是来秀下限的么？", "100000");
		Dialog progress = ShadowDialog.getLatestDialog();
		// Pausing and resuming must neither open a new progress dialog nor send the grade request
		// again.
		fin.pause().resume();
		assertSame(progress, ShadowDialog.getLatestDialog());
		assertEquals(1, server.records("grade").size());
	}

	private void assertFailsAndOkCloses(Intent intent)
	{
		Activity fin = result(intent);
		// Waiting for an OK button skips any earlier dialog without one, such as the progress
		// dialog.
		assertTrue(TestHost.idleUntil(() -> ShadowDialog.getLatestDialog().isShowing()
				&& ShadowDialog.getLatestDialog().findViewById(R.id.dialog_btn_ok) != null));
		Dialog error = ShadowDialog.getLatestDialog();
		assertEquals("调用在线测评失败了,请稍候再尝试", text(error.findViewById(R.id.dialog_builder_title_2)));
		// OK both closes the error dialog and finishes the result screen.
		tap(error.findViewById(R.id.dialog_btn_ok));
		assertFalse(error.isShowing());
		assertTrue(fin.isFinishing());
	}

	private static void assertResult(Activity fin, String grade, int colour, String amount, String message, String stars)
	{
		TextView result = fin.findViewById(R.id.ratingfinish_result);
		// The grade arrives later; the wait fails the assertion if the result text never fills.
		assertTrue(TestHost.idleUntil(() -> result.length() > 0));
		assertEquals(grade, result.getText().toString());
		// The grade's colour is the foreground span over its text, e.g. 0xFF009A49 for AA.
		assertEquals(colour, ((Spanned) result.getText()).getSpans(0, 9, ForegroundColorSpan.class)[0].getForegroundColor());
		assertEquals("申请额度约为：" + amount + "元", text(fin, R.id.ratingfinish_amt));
		assertTrue(text(fin, R.id.ratingfinish_text).startsWith(message));
		StringBuilder lit = new StringBuilder();
		// Six rows of five stars, ids rating_result_01 to rating_result_30 (row 1, star 3 is
		// rating_result_08); a star is lit when its background comes from rating_finish_02, and
		// each row's count becomes one digit, so "322233" means three lit in the first row.
		for (int row = 0; row < 6; row++)
		{
			int n = 0;
			for (int i = 1; i <= 5; i++)
			{
				View star = fin.findViewById(fin.getResources().getIdentifier(
						String.format("rating_result_%02d", row * 5 + i), "id", fin.getPackageName()));
				n += shadowOf(star.getBackground()).getCreatedFromResId() == R.drawable.rating_finish_02 ? 1 : 0;
			}
			lit.append(n);
		}
		assertEquals(stars, lit.toString());
	}

	/**
	 * The chart once its animation has run, drawn natively: {rows of the value polygon's fill, its visible fill
	 * pixels, pixels in the vertex marker's colour, the marker's own pixels of that colour, separate marks of it}.
	 */
	private static int[] chart(Activity fin)
	{
		View chart = fin.findViewById(R.id.rating_finish_main);
		// Reads the chart's private progress field, waiting until it reaches 60 before drawing.
		assertTrue(TestHost.idleUntil(() -> (int) ReflectionHelpers.getField(chart, "progress") == 60));
		Bitmap dot = BitmapFactory.decodeResource(fin.getResources(), R.drawable.rating_finish_01);
		Bitmap picture = Bitmap.createBitmap(chart.getWidth(), chart.getHeight(), Bitmap.Config.ARGB_8888);
		chart.draw(new Canvas(picture));
		int w = picture.getWidth();
		// The colour at the chart's centre is taken as the polygon's fill, and the marker image's
		// centre pixel as the marker colour.
		int fill = picture.getPixel(w / 2, picture.getHeight() / 2);
		int marker = dot.getPixel(dot.getWidth() / 2, dot.getHeight() / 2);
		int[] pixels = pixels(picture);
		int[] fillAt = IntStream.range(0, pixels.length).filter(i -> pixels[i] == fill).toArray();
		// Row span from the first and last fill pixel in row-major order: first at row 40 and last
		// at row 139 gives 139 - 40 + 1 = 100 rows.
		int[] drawn = {fillAt[fillAt.length - 1] / w - fillAt[0] / w + 1, fillAt.length, count(pixels, marker),
				count(pixels(dot), marker), 0};
		ArrayDeque<Integer> mark = new ArrayDeque<>();
		for (int i = 0; i < pixels.length; i++)
		{
			// A marker-coloured pixel not yet cleared starts a new mark; add returns true, so it
			// counts 1 and seeds the flood fill.
			drawn[4] += pixels[i] == marker && mark.add(i) ? 1 : 0;
			while (!mark.isEmpty())
			{
				int at = mark.pop();
				// Four-neighbour flood fill: each visited pixel is set to 0 so the outer scan
				// never counts it again; -1 marks a neighbour across the row edge and, like
				// indexes past the top or bottom, fails this bounds check.
				if (at >= 0 && at < pixels.length && pixels[at] == marker)
				{
					pixels[at] = 0;
					mark.addAll(Arrays.asList(at - w, at + w, at % w > 0 ? at - 1 : -1, at % w < w - 1 ? at + 1 : -1));
				}
			}
		}
		return drawn;
	}

	private static int[] pixels(Bitmap bitmap)
	{
		int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
		// Row-major copy: pixel (x, y) sits at index y * width + x, which chart's row arithmetic
		// relies on.
		bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
		return pixels;
	}

	private static int count(int[] pixels, int colour)
	{
		return (int) Arrays.stream(pixels).filter(p -> p == colour).count();
	}

	private Activity pageOne()
	{
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		// Tapping main_02 leaves an intent for page one, which start builds.
		tap(main.findViewById(R.id.main_02));
		return start(main);
	}

	/** Answers page one through its views and goes on to page two. */
	private Activity pageTwo(boolean female, String... labels)
	{
		Activity one = pageOne();
		if (female)
		{
			tap(one.findViewById(R.id.female));
		}
		for (int i = 0; i < 4; i++)
		{
			pick(one, i, labels[i]);
		}
		tap(one.findViewById(R.id.ratingfirst_next));
		return start(one);
	}

	/** Answers both pages and submits: the intent for the result screen. */
	private Intent submit(boolean female, String... labels)
	{
		Activity two = pageTwo(female, labels);
		for (int i = 4; i < 9; i++)
		{
			pick(two, i, labels[i]);
		}
		tap(two.findViewById(R.id.rating_second_next));
		return started(two);
	}

	private static Activity result(Intent intent)
	{
		return Robolectric.buildActivity(RatingFinishActivity.class, intent).setup().get();
	}

	private String stored(int from, int to)
	{
		StringBuilder s = new StringBuilder();
		for (int i = from; i < to; i++)
		{
			// Each field gives "score label", joined by single spaces, e.g. "4 26-35岁 2 未婚".
			s.append(i > from ? " " : "").append(answers.getString(KEYS[i], null)).append(' ')
					.append(answers.getString(KEYS[i] + "_name", null));
		}
		return s.toString();
	}

	private static Intent started(Activity from)
	{
		// getNextStartedActivity takes the intent off the shadow's queue, so each call sees the
		// next started activity.
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertNotNull(intent);
		return intent;
	}

	private static Activity start(Activity from)
	{
		Intent intent = started(from);
		try
		{
			// The target class comes from the intent's component and the intent is passed on, so
			// its extras reach the new screen.
			return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
					.asSubclass(Activity.class), intent).setup().get();
		}
		catch (ClassNotFoundException e)
		{
			throw new AssertionError(e);
		}
	}

	/** Opens the picker of field i, taps the choice with that label; the picker closes. */
	private static void pick(Activity page, int i, String label)
	{
		tap(page.findViewById(FIELDS[i]));
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		ListView list = dialog.findViewById(R.id.dialog_listview);
		// Every item with that label is clicked; with no match the dialog stays open and the
		// assertion after the loop fails.
		for (int p = 0; p < list.getCount(); p++)
		{
			if (label.equals(list.getItemAtPosition(p)))
			{
				list.performItemClick(list.getChildAt(p), p, p);
			}
		}
		assertFalse(dialog.isShowing());
	}

	private static String text(Activity a, int id)
	{
		return text(a.findViewById(id));
	}

	private static String text(View v)
	{
		return ((TextView) v).getText().toString();
	}

	/** A finger's tap: only a clickable, enabled view reacts. */
	private static void tap(View v)
	{
		// Down and up at (1, 1) inside the view, 50 ms apart, then the main looper runs so click
		// handlers and dialog changes take effect before returning.
		long t = SystemClock.uptimeMillis();
		v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
		v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 1, 1, 0));
		shadowOf(Looper.getMainLooper()).idle();
	}
}
