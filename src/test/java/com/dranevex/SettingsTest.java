/*
 * Robolectric tests that drive the settings screen, the feedback form, the update check, the about
 * and cooperation screens, the recommended-apps list and the main-logo dialog. Each test gets its
 * own copy of the server data files, which setUp copies into a temp directory and serves through
 * TestHost. Tests rewrite those copied files, such as version.json and apps.json, to change what
 * the server answers, and read back what it recorded through server.records. App work runs on
 * background threads, so every wait polls TestHost.idleUntil, which runs the main looper for up to
 * ten seconds. The dialog helpers read Robolectric's globally tracked newest dialog, so they rely
 * on earlier steps leaving the expected dialog on top.
 */
package com.dranevex;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DownloadManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.SystemClock;
import android.telephony.TelephonyManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.dranevex.activity.AboutActivity;
import com.dranevex.activity.CompetitiveActivity;
import com.dranevex.activity.CooperActivity;
import com.dranevex.activity.MainActivity;
import com.dranevex.activity.QuestionActivity;
import com.dranevex.activity.SetActivity;
import com.dranevex.activity.train.TrainActivity;
import com.dranevex.util.AppUtils;

import java.io.File;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;

import loanstub.StubServer;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowUiAutomation;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest
{
	/**
	 * Per-test directory of data files; tests edit files in it to steer server replies, and
	 * compare downloaded bytes against it.
	 */
	private File data;
	/**
	 * Server over data; tests ask it which requests it recorded.
	 */
	private StubServer server;

	@Before
	public void setUp() throws Exception
	{
		// A fresh temp directory each test, so a file one test rewrites, such as an emptied
		// apps.json, never reaches another.
		data = Files.createTempDirectory("stub-data").toFile();
		// TestHost.startServer copies stubs/data here, starts the server and points the JVM's http
		// and https proxy properties and trust store at it, so the app's own URLs reach it.
		server = TestHost.startServer(data);
		// Grants permissions, sets the device id to TestHost.IMEI and mounts external storage; it
		// must run before any activity is built.
		TestHost.phone();
	}

	@Test
	public void settingsRowsPressOpenTheirScreensAndBackCloses()
	{
		// Clicking titme_main_02 starts SetActivity, which open() then takes from the
		// application's queue of started activities.
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		main.findViewById(R.id.titme_main_02).performClick();
		SetActivity set = open(SetActivity.class);
		// Each row holds the touch target, the icon view, the label, the arrow view, the pressed
		// icon drawable and the normal icon drawable. assertRow uses them to check the pressed
		// look after ACTION_DOWN and the normal look after ACTION_UP.
		int[][] rows = {
				{R.id.set_01, R.id.set_question, R.id.set_question_text, R.id.detail_01, R.drawable.question_logo_press, R.drawable.question_logo},
				{R.id.set_02, R.id.set_about, R.id.set_about_text, R.id.detail_02, R.drawable.question_about_press, R.drawable.question_about},
				{R.id.set_03, R.id.set_question_all, R.id.set_all_text, R.id.detail_03, R.drawable.question_all_press, R.drawable.question_all},
				{R.id.set_04, R.id.set_new, R.id.set_new_text, R.id.detail_04, R.drawable.new_logo_press, R.drawable.new_logo},
				{R.id.set_05, R.id.set_competitive, R.id.set_competitive_text, R.id.detail_05, R.drawable.competitive_press, R.drawable.competitive}};
		// Index-aligned with rows. The null entry marks the fourth row, which starts no activity
		// and instead runs the update check that ends in an offer dialog.
		Class<?>[] opens = {QuestionActivity.class, AboutActivity.class, CooperActivity.class, null, CompetitiveActivity.class};
		for (int i = 0; i < rows.length; i++)
		{
			int[] r = rows[i];
			// Real touch events are injected instead of performClick, so the row's press styling
			// is exercised as well as its action on release.
			touch(set.findViewById(r[0]), MotionEvent.ACTION_DOWN);
			assertRow(set, r, r[4], R.color.white, R.drawable.detail_press);
			touch(set.findViewById(r[0]), MotionEvent.ACTION_UP);
			assertRow(set, r, r[5], R.color.moretext, R.drawable.detail);
			if (opens[i] != null)
			{
				// getNextStartedActivity removes the intent it returns, so each row sees only the
				// activity that row started.
				assertEquals(opens[i].getName(), shadowOf(set).getNextStartedActivity().getComponent().getClassName());
			}
			else
			{
				// The served version.json names a newer version, so an offer appears; the negative
				// button declines it. progressMessage then confirms that the progress dialog
				// showed the expected text and is already dismissed.
				awaitOffer().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
				assertEquals("正在检查更新...", progressMessage());
			}
		}
		// The bottom bar starts TrainActivity, and set_back finishes the screen.
		set.findViewById(R.id.bottom).performClick();
		assertEquals(TrainActivity.class.getName(), shadowOf(set).getNextStartedActivity().getComponent().getClassName());
		set.findViewById(R.id.set_back).performClick();
		assertTrue(set.isFinishing());
	}

	@Test
	public void feedbackCountsTypingAndReachesServer()
	{
		QuestionActivity q = Robolectric.buildActivity(QuestionActivity.class).setup().get();
		((TextView) q.findViewById(R.id.question_01)).setText("利率太高了ok");
		// The expected count treats the two ASCII letters as one counted unit: five CJK characters
		// plus "ok" count as 6, leaving 194 of 200.
		assertEquals("还可以输入194字", text(q, R.id.question_size));
		((TextView) q.findViewById(R.id.question_02)).setText("12345678");
		q.findViewById(R.id.question_03).performClick();
		// Waits for the success text in the result dialog. The server records a form only when
		// clientId, content and qq are all non-blank, so the first record is this submission.
		assertTrue(TestHost.idleUntil(() -> "亲，感谢你的支持！".equals(feedbackResult())));
		Map<String, String> sent = server.records("feedback").get(0);
		assertEquals(TestHost.IMEI, sent.get("clientId"));
		assertEquals("利率太高了ok", sent.get("content"));
		assertEquals("12345678", sent.get("qq"));
		// The latest dialog is the result dialog; its OK button must close it.
		Dialog result = ShadowDialog.getLatestDialog();
		result.findViewById(R.id.dialog_btn_ok).performClick();
		assertFalse(result.isShowing());
	}

	@Test
	public void feedbackLimitsLengthChecksInputAndReportsFailures() throws Exception
	{
		QuestionActivity q = Robolectric.buildActivity(QuestionActivity.class).setup().get();
		TextView content = q.findViewById(R.id.question_01);
		TextView qq = q.findViewById(R.id.question_02);
		View submit = q.findViewById(R.id.question_03);
		// new char[200] is all '\0', so the replace yields exactly 200 copies of one CJK
		// character.
		String full = new String(new char[200]).replace('\0', '贷');
		content.setText(full);
		// Exactly at the limit, the counter shows zero remaining and submit stays enabled.
		assertEquals("还可以输入0字", text(q, R.id.question_size));
		assertTrue(submit.isClickable());
		// Two ASCII letters past the limit: the expected text says the limit is exceeded by 1, and
		// submit stops being clickable.
		content.setText(full + "ab");
		assertEquals("已超过1字", text(q, R.id.question_size));
		assertFalse(submit.isClickable());

		// Each pair is {content, qq}, index-aligned with says: empty content, empty QQ, and a
		// 4-digit QQ. The 5-digit QQ used later passes the check.
		String[][] bad = {{"", "12345"}, {"贷款", ""}, {"贷款", "1234"}};
		String[] says = {"请输入反馈内容！", "请输入QQ号码！", "请输入正确的QQ号码！"};
		for (int i = 0; i < bad.length; i++)
		{
			content.setText(bad[i][0]);
			qq.setText(bad[i][1]);
			submit.performClick();
			// feedbackResult is read without idling, so these messages must appear synchronously
			// on the click.
			assertEquals(says[i], feedbackResult());
		}
		// None of the rejected inputs may reach the server.
		assertTrue(server.records("feedback").isEmpty());

		// Content is still the last loop's text, so only the device id is left to vary.
		qq.setText("12345");
		// With an empty device id, the submit must end in the failure text and leave nothing
		// recorded, since the server records a form only when every field is non-blank.
		shadowOf((TelephonyManager) q.getSystemService(Context.TELEPHONY_SERVICE)).setDeviceId("");
		submit.performClick();
		assertTrue(TestHost.idleUntil(() -> "哎呀，提交失败了，待会再试一下吧！".equals(feedbackResult())));
		assertTrue(server.records("feedback").isEmpty());
		// Restores the IMEI, so the next failure can come only from the unreachable server.
		TestHost.phone();
		// unreachable points https.proxyPort at a port where nothing listens, so the request fails
		// to connect.
		unreachable(() ->
		{
			submit.performClick();
			assertTrue(TestHost.idleUntil(() -> "哎呀，提交失败了，待会再试一下吧！".equals(feedbackResult())));
		});
	}

	@Test
	public void updateCheckOffersNewVersionDownloadsAndInstalls() throws Exception
	{
		SetActivity set = Robolectric.buildActivity(SetActivity.class).setup().get();
		// performClick alone is enough to start the update check; no touch sequence is needed.
		set.findViewById(R.id.set_04).performClick();
		// Returns only after the progress dialog has been replaced by the offer.
		AlertDialog offer = awaitOffer();
		assertEquals("正在检查更新...", progressMessage());
		// 1.2.0 is the version in the copied version.json served for the version request.
		assertTrue(shadowOf(offer).getMessage().toString().contains("1.2.0"));
		offer.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		assertTrue(TestHost.idleUntil(() -> shadowOf(set).peekNextStartedActivity() != null));
		Intent install = shadowOf(set).getNextStartedActivity();
		// The app saves the package under AppUtils.getDataPath with the version in its name, and
		// the install intent must point at that file.
		File apk = new File(AppUtils.getDataPath(set), "loan-assistant-1.2.0.apk");
		assertEquals(Intent.ACTION_VIEW, install.getAction());
		assertEquals("application/vnd.android.package-archive", install.getType());
		assertEquals(Uri.fromFile(apk), install.getData());
		// The server answers a GET with the file at that path under data/files, so a byte-for-byte
		// match shows the download was written whole.
		assertArrayEquals(Files.readAllBytes(new File(data, "files/download/loan-assistant-1.2.0.apk").toPath()),
				Files.readAllBytes(apk.toPath()));
	}

	@Test
	public void updateCheckSaysUpToDateFailedCheckAndFailedDownload() throws Exception
	{
		SetActivity set = Robolectric.buildActivity(SetActivity.class).setup().get();
		// While the server is unreachable, the check ends in the failure toast.
		unreachable(() ->
		{
			set.findViewById(R.id.set_04).performClick();
			assertTrue(TestHost.idleUntil(() -> "检查更新失败，请稍后再试".equals(ShadowToast.getTextOfLatestToast())));
		});
		// The about screen reports version 1.1.0, and the test expects a served "1.1" to count as
		// not newer than it.
		version("1.1");
		set.findViewById(R.id.set_04).performClick();
		assertTrue(TestHost.idleUntil(() -> "已是最新版本".equals(ShadowToast.getTextOfLatestToast())));
		version("1.1.0.1");
		set.findViewById(R.id.set_04).performClick();
		awaitOffer().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		assertTrue(TestHost.idleUntil(() -> "下载失败，请稍后再试".equals(ShadowToast.getTextOfLatestToast())));
		assertNull(shadowOf(set).getNextStartedActivity());
	}

	@Test
	public void aboutAndCooperationShowTextsHomeAndBack()
	{
		Activity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
		assertTrue(text(about, R.id.about_01).contains("软件版本：1.1.0"));
		Activity cooper = Robolectric.buildActivity(CooperActivity.class).setup().get();
		assertTrue(text(cooper, R.id.cooper_text).contains("商务联系电话：010-12345678"));
		// buttons[i] holds {home, back} for screens[i]: home must start MainActivity, and back
		// must finish the screen.
		int[][] buttons = {{R.id.about_main, R.id.about_back}, {R.id.cooper_main, R.id.cooper_back}};
		Activity[] screens = {about, cooper};
		for (int i = 0; i < 2; i++)
		{
			screens[i].findViewById(buttons[i][0]).performClick();
			assertEquals(MainActivity.class.getName(),
					shadowOf(screens[i]).getNextStartedActivity().getComponent().getClassName());
			screens[i].findViewById(buttons[i][1]).performClick();
			assertTrue(screens[i].isFinishing());
		}
	}

	@Test
	public void recommendedAppsPageInWithIconsAndDownload() throws Exception
	{
		CompetitiveActivity c = Robolectric.buildActivity(CompetitiveActivity.class).setup().get();
		ListView list = c.findViewById(R.id.listview);
		// On the default screen size the first load fills the list to 6 items; the h900dp test
		// below gets 11 at once.
		assertTrue(TestHost.idleUntil(() -> list.getCount() == 6));
		// The loading dialog must already be dismissed once the rows are in.
		assertEquals("正在加载...", progressMessage());
		View row = list.getChildAt(0);
		assertEquals("房贷计算器", text(row, R.id.app_title));
		assertEquals("房贷计算器，简单好用的金融工具。", text(row, R.id.app_text));
		ImageView icon = row.findViewById(R.id.app_pic);
		// The row first shows a placeholder; the test waits until the loaded icon's bitmap is 24
		// pixels wide.
		assertTrue(TestHost.idleUntil(() -> width(icon) == 24));

		// The download click queues a DownloadManager request and stores, in preferences
		// download_data under path_map, a JSON object keyed by download id whose value is the apk
		// URL.
		row.findViewById(R.id.app_dl).performClick();
		assertEquals("已开始下载：房贷计算器", ShadowToast.getTextOfLatestToast());
		JSONObject map = new JSONObject(c.getSharedPreferences("download_data", 0).getString("path_map", "{}"));
		// Only one download has been started, so the map's first key is its id.
		String id = map.keys().next();
		assertEquals("https://mdata.loanapp.example/apk/app1.apk", map.getString(id));
		DownloadManager.Request request = downloads(c).getRequest(Long.parseLong(id));
		assertEquals(Uri.parse(map.getString(id)), shadowOf(request).getUri());
		assertEquals("房贷计算器", shadowOf(request).getTitle());

		// A slow drag to the list end loads the next page, taking the list to 11 items.
		drag(list);
		assertTrue(TestHost.idleUntil(() -> list.getCount() == 11));
		// Two more drags load the last page, which adds one item to reach 12, and then the app
		// reports in a toast that everything is loaded.
		drag(list);
		drag(list);
		assertTrue(TestHost.idleUntil(() -> list.getCount() == 12));
		assertEquals("数据全部加载完成", ShadowToast.getTextOfLatestToast());
	}

	@Test
	@Config(qualifiers = "h900dp")
	public void recommendedAppsFollowScreenHeightStorageAndEmptyList() throws Exception
	{
		// Rewritten before the activity loads, so the first entry's icon path becomes
		// logo/none.png. The test then expects that row to keep the df_app placeholder while the
		// second row's icon loads.
		File apps = new File(data, "apps.json");
		String list0 = new String(Files.readAllBytes(apps.toPath()), StandardCharsets.UTF_8);
		Files.write(apps.toPath(), list0.replace("logo/app1.png", "logo/none.png").getBytes(StandardCharsets.UTF_8));
		CompetitiveActivity c = Robolectric.buildActivity(CompetitiveActivity.class).setup().get();
		ListView list = c.findViewById(R.id.listview);
		// On a 900dp-high screen the first load reaches 11 items.
		assertTrue(TestHost.idleUntil(() -> list.getCount() == 11));
		ImageView[] icons = {list.getChildAt(0).findViewById(R.id.app_pic), list.getChildAt(1).findViewById(R.id.app_pic)};
		assertTrue(TestHost.idleUntil(() -> width(icons[1]) == 24));
		assertEquals(R.drawable.df_app, shadowOf(icons[0].getDrawable()).getCreatedFromResId());
		// With storage removed, the download button must refuse with a toast and queue no request.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
		list.getChildAt(0).findViewById(R.id.app_dl).performClick();
		assertEquals("SD卡不存在", ShadowToast.getTextOfLatestToast());
		assertEquals(0, downloads(c).getRequestCount());

		// An empty array makes the server answer appCount 0 with no entries, so the list layout is
		// hidden and the empty-state layout shown.
		Files.write(apps.toPath(), "[]".getBytes(StandardCharsets.UTF_8));
		CompetitiveActivity empty = Robolectric.buildActivity(CompetitiveActivity.class).setup().get();
		assertTrue(TestHost.idleUntil(() -> empty.findViewById(R.id.layout_02).getVisibility() == View.VISIBLE));
		assertEquals(View.GONE, empty.findViewById(R.id.layout_01).getVisibility());
	}

	@Test
	public void mainLogoAboutDialogOpensAndCloses()
	{
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		main.findViewById(R.id.main_logo).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		assertEquals("关于贷款助手", ((TextView) dialog.findViewById(R.id.dialog_title)).getText().toString());
		assertTrue(((TextView) dialog.findViewById(R.id.dialog_text)).getText().toString().contains("信用测评"));
		// Clicking question_popupWindow in the dialog dismisses it.
		dialog.findViewById(R.id.question_popupWindow).performClick();
		assertFalse(dialog.isShowing());
	}

	/**
	 * Takes, and so removes, the next intent the application started, checks that it targets type,
	 * and builds that activity from it through the full setup lifecycle.
	 */
	private static <T extends Activity> T open(Class<T> type)
	{
		Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(type.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	/**
	 * Drawables are compared by the resource id Robolectric records as their source; the label
	 * colour is compared with the resolved colour value.
	 */
	private static void assertRow(Activity a, int[] row, int icon, int color, int detail)
	{
		assertEquals(icon, shadowOf(((View) a.findViewById(row[1])).getBackground()).getCreatedFromResId());
		assertEquals(a.getResources().getColor(color), ((TextView) a.findViewById(row[2])).getCurrentTextColor());
		assertEquals(detail, shadowOf(((View) a.findViewById(row[3])).getBackground()).getCreatedFromResId());
	}

	/**
	 * Activity and View share no type that declares findViewById, so the target is cast by kind.
	 */
	private static String text(Object in, int id)
	{
		View v = in instanceof Activity ? ((Activity) in).findViewById(id) : ((View) in).findViewById(id);
		return ((TextView) v).getText().toString();
	}

	/**
	 * Returns null when there is no dialog, when the latest one is dismissed, or when it has no
	 * dialog_builder_title_2, so polls keep waiting until a result dialog is on screen.
	 */
	private static String feedbackResult()
	{
		Dialog d = ShadowDialog.getLatestDialog();
		TextView t = d == null || !d.isShowing() ? null : d.findViewById(R.id.dialog_builder_title_2);
		return t == null ? null : t.getText().toString();
	}

	/**
	 * Pixel width of the shown bitmap, used to tell a loaded icon from the placeholder.
	 */
	private static int width(ImageView icon)
	{
		return ((BitmapDrawable) icon.getDrawable()).getBitmap().getWidth();
	}

	/**
	 * Keeps the last ProgressDialog among all dialogs ever shown. It asserts that dialog is
	 * already dismissed, so callers call it after the work is done; if none was shown, shown stays
	 * null and the call throws.
	 */
	private static CharSequence progressMessage()
	{
		Dialog shown = null;
		for (Dialog d : ShadowDialog.getShownDialogs())
		{
			shown = d instanceof ProgressDialog ? d : shown;
		}
		assertFalse(shown.isShowing());
		return shadowOf((ProgressDialog) shown).getMessage();
	}

	/**
	 * ProgressDialog extends AlertDialog, so the latest AlertDialog is the progress dialog until
	 * the offer replaces it; this waits for that swap, then asserts the offer is showing.
	 */
	private static AlertDialog awaitOffer()
	{
		assertTrue(TestHost.idleUntil(() -> !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog)));
		AlertDialog offer = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(offer.isShowing());
		return offer;
	}

	/**
	 * Overwrites version.json so the next check sees v. The loadurl names a file that data/files
	 * does not hold.
	 */
	private void version(String v) throws Exception
	{
		Files.write(new File(data, "version.json").toPath(),
				("{\"versionNo\":\"" + v + "\",\"loadurl\":\"download/missing.apk\"}").getBytes(StandardCharsets.UTF_8));
	}

	private static ShadowDownloadManager downloads(Context c)
	{
		return shadowOf((DownloadManager) c.getSystemService(Context.DOWNLOAD_SERVICE));
	}

	/** Runs the steps with the proxy pointed at a closed port, so no server answers. */
	private static void unreachable(Runnable steps) throws Exception
	{
		// The saved value is the port set by TestHost.startServer; finally puts it back even when
		// an assertion inside steps fails, so later steps reach the server again.
		String port = System.getProperty("https.proxyPort");
		// Binding port 0 picks a free port. The socket closes when the try block ends, so nothing
		// listens there while steps run.
		try (ServerSocket s = new ServerSocket(0))
		{
			System.setProperty("https.proxyPort", String.valueOf(s.getLocalPort()));
		}
		try
		{
			steps.run();
		}
		finally
		{
			System.setProperty("https.proxyPort", port);
		}
	}

	/** A finger at the view's centre, pressing or lifting. */
	private static void touch(View v, int action)
	{
		// Idling first lets layout and pending work settle, so the screen location and size read
		// below are current.
		TestHost.idleUntil(() -> true);
		int[] at = new int[2];
		v.getLocationOnScreen(at);
		long t = SystemClock.uptimeMillis();
		ShadowUiAutomation.injectInputEvent(
				MotionEvent.obtain(t, t, action, at[0] + v.getWidth() / 2f, at[1] + v.getHeight() / 2f, 0));
		TestHost.idleUntil(() -> true);
	}

	/** A finger drawn slowly up the list, lifted without a fling. */
	private static void drag(View list)
	{
		// The finger starts 10 px above the list's bottom edge. Ten moves 35 px apart at 10 ms
		// steps carry it 350 px up by t+100, and the lift comes at t+1000, 900 ms later, with no
		// further movement.
		int[] at = new int[2];
		list.getLocationOnScreen(at);
		float x = at[0] + list.getWidth() / 2f;
		float y = at[1] + list.getHeight() - 10;
		long t = SystemClock.uptimeMillis();
		ShadowUiAutomation.injectInputEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
		for (int i = 1; i <= 10; i++)
		{
			ShadowUiAutomation.injectInputEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, y - i * 35, 0));
		}
		ShadowUiAutomation.injectInputEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_UP, x, y - 350, 0));
		TestHost.idleUntil(() -> true);
	}
}
