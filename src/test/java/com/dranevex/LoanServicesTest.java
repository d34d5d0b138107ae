/*
 * Robolectric tests for the loan service screens reached through main_04: the application form,
 * its hotline and product pages, the company page with its news, and back and home navigation.
 * Each test starts a StubServer on a fresh temporary directory and empties the picture cache. The
 * server records what the form posts, and the files it serves come from that directory. Form tests
 * read the outcome from the message dialog's text and from the server's records. News tests wait
 * for background loading by polling the screen through TestHost.idleUntil.
 */
package com.dranevex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.dranevex.activity.MainActivity;
import com.dranevex.activity.train.TrainActivity;
import com.dranevex.activity.train.TrainCompanyActivity;
import com.dranevex.activity.train.TrainPeopleActivity;
import com.dranevex.activity.train.TraincompanyDtlActivity;
import com.dranevex.util.AppUtils;
import com.dranevex.util.PathConfig;

import java.io.File;
import java.nio.file.Files;
import java.util.Map;

import loanstub.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWifiInfo;

@RunWith(RobolectricTestRunner.class)
public class LoanServicesTest
{
	/**
	 * Message shown after the server accepts an application.
	 */
	private static final String OK = "您的申请已提交成功，届时相关负责人会与您取得联系";
	/**
	 * Message shown when a submission does not succeed.
	 */
	private static final String FAILED = "提交失败了，再试一下吧！";

	/**
	 * The directory the stub server serves from. News tests delete or overwrite files in it to
	 * change what the screens receive.
	 */
	private File data;
	private StubServer server;

	@Before
	public void setUp() throws Exception
	{
		data = Files.createTempDirectory("stub-data").toFile();
		server = TestHost.startServer(data);
		TestHost.phone();
		// A fresh phone: the welcome screen makes the picture cache, empty.
		File cache = new File(PathConfig.PIC_CACHE);
		// mkdirs runs first so that listFiles finds a directory. Emptying it means a cached
		// picture found later was fetched within the current test.
		cache.mkdirs();
		for (File f : cache.listFiles())
		{
			f.delete();
		}
	}

	@SuppressWarnings("unchecked")
	private static <T extends Activity> T follow(Activity from) throws Exception
	{
		Intent next = shadowOf(from).getNextStartedActivity();
		// The class comes from the intent. The caller's T must match it, or the assignment at the
		// call site fails with a ClassCastException.
		Class<T> cls = (Class<T>) Class.forName(next.getComponent().getClassName());
		return Robolectric.buildActivity(cls, next).setup().get();
	}

	private static String text(View root, int id)
	{
		return ((TextView) root.findViewById(id)).getText().toString();
	}

	private static Dialog tap(Activity a, int id)
	{
		a.findViewById(id).performClick();
		TestHost.idleUntil(() -> true);
		// Returns the newest dialog, which may be an older one if the tap opened none.
		return ShadowDialog.getLatestDialog();
	}

	private static int resId(Drawable d)
	{
		// Drawables are compared by the resource id they were loaded from.
		return shadowOf(d).getCreatedFromResId();
	}

	private static void assertStarted(Activity from, Class<?> cls)
	{
		assertEquals(cls.getName(), shadowOf(from).getNextStartedActivity().getComponent().getClassName());
	}

	private static void assertCall(Activity from, String number)
	{
		Intent call = shadowOf(from).getNextStartedActivity();
		assertEquals(Intent.ACTION_CALL, call.getAction());
		// A call must be a direct ACTION_CALL to a tel: URI of the number.
		assertEquals(Uri.parse("tel:" + number), call.getData());
	}

	private static TrainActivity train() throws Exception
	{
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		main.findViewById(R.id.main_04).performClick();
		return follow(main);
	}

	/** Types the form and submits it; returns the message dialog once its text is set. */
	private static Dialog submit(TrainActivity train, String name, String phone)
	{
		((TextView) train.findViewById(R.id.text_02)).setText(name);
		((TextView) train.findViewById(R.id.text_03)).setText(phone);
		train.findViewById(R.id.btn_begin).performClick();
		// The wait ends only when the newest dialog is showing and has the message text view, so a
		// dialog without that view does not count. If the wait runs out, the newest dialog is
		// still returned.
		TestHost.idleUntil(() -> {
			Dialog d = ShadowDialog.getLatestDialog();
			return d != null && d.isShowing() && d.findViewById(R.id.dialog_builder_title_2) != null;
		});
		return ShadowDialog.getLatestDialog();
	}

	private static void pickCity(TrainActivity train, int position)
	{
		Dialog cities = tap(train, R.id.layout_01);
		// The city picker is a selector dialog titled "城市". Picking a row must close it.
		assertEquals("城市", text(cities.getWindow().getDecorView(), R.id.dialog_selector_title));
		shadowOf((ListView) cities.findViewById(R.id.dialog_listview)).performItemClick(position);
		TestHost.idleUntil(() -> true);
		assertFalse(cities.isShowing());
	}

	@Test
	public void applicationFromMainIsPostedAndConfirmed() throws Exception
	{
		TrainActivity train = train();
		pickCity(train, 2);
		Dialog message = submit(train, "张三", "13812345678");
		assertEquals(OK, text(message.getWindow().getDecorView(), R.id.dialog_builder_title_2));
		// Exactly one post reached the apply endpoint.
		assertEquals(1, server.records("apply").size());
		Map<String, String> sent = server.records("apply").get(0);
		// The city is trimmed before comparing. Position 2 in the picker is 上海.
		assertEquals("上海", sent.get("city").trim());
		assertEquals("张三", sent.get("name"));
		assertEquals("13812345678", sent.get("phone"));
		// The posted MAC address is the one AppUtils reads from the device.
		assertEquals(AppUtils.getMacAddress(train), sent.get("macAddress"));
		message.findViewById(R.id.dialog_btn_ok).performClick();
		TestHost.idleUntil(() -> true);
		assertFalse(message.isShowing());
	}

	@Test
	public void formRefusesEachBadFieldWithItsOwnMessageAndSendsNothing() throws Exception
	{
		TrainActivity train = train();
		// Each row holds name, phone and the expected message. The first row has no city chosen
		// yet. The others have a city set and check that a blank name, a blank phone, a phone
		// starting with 12, and a phone containing a comma are each refused.
		String[][] cases = {{"张三", "13812345678", "请选择您所在城市！"}, {" ", "13812345678", "请输入姓名！"},
				{"张三", " ", "请输入手机号！"}, {"张三", "12812345678", "手机号码格式不正确！"},
				{"张三", "1,812345678", "手机号码格式不正确！"}};
		for (String[] c : cases)
		{
			Dialog message = submit(train, c[0], c[1]);
			// The phone is passed as the assertion message so a failure names its case.
			assertEquals(c[1], c[2], text(message.getWindow().getDecorView(), R.id.dialog_builder_title_2));
			message.findViewById(R.id.dialog_btn_ok).performClick();
			// Reference comparison, which is true only for the first row. After it, a city is
			// picked so the later rows get past the city check.
			if (c == cases[0])
			{
				pickCity(train, 0);
			}
		}
		assertTrue(server.records("apply").isEmpty());
	}

	@Test
	public void refusedOrUnansweredApplicationSaysFailed() throws Exception
	{
		TrainActivity train = train();
		pickCity(train, 0);
		WifiInfo noMac = ShadowWifiInfo.newInstance();
		// An empty MAC address makes the submission end in the failure message.
		shadowOf(noMac).setMacAddress("");
		WifiManager wifi = (WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE);
		shadowOf(wifi).setConnectionInfo(noMac);
		assertEquals(FAILED, text(submit(train, "张三", "13812345678").getWindow().getDecorView(),
				R.id.dialog_builder_title_2));

		ShadowDialog.getLatestDialog().dismiss();
		String port = System.getProperty("https.proxyPort");
		// Pointing the HTTPS proxy at port 1 makes the request fail to connect. The old value is
		// put back in finally so later tests are unaffected.
		System.setProperty("https.proxyPort", "1");
		try
		{
			assertEquals(FAILED, text(submit(train, "张三", "13812345678").getWindow().getDecorView(),
					R.id.dialog_builder_title_2));
		}
		finally
		{
			System.setProperty("https.proxyPort", port);
		}
		// Neither submission leaves a record on the server.
		assertTrue(server.records("apply").isEmpty());
	}

	@Test
	public void hotlineAsksCancelClosesOkCalls() throws Exception
	{
		TrainActivity train = train();
		Dialog ask = tap(train, R.id.image_02);
		assertEquals("电话：4000000000", text(ask.getWindow().getDecorView(), R.id.dialog_builder_title));
		ask.findViewById(R.id.dialog_cancel_btn).performClick();
		TestHost.idleUntil(() -> true);
		assertFalse(ask.isShowing());
		// Cancel closes the dialog and starts nothing.
		assertNull(shadowOf(train).getNextStartedActivity());

		ask = tap(train, R.id.image_02);
		assertEquals("拨打", text(ask.getWindow().getDecorView(), R.id.dialog_ok_btn));
		ask.findViewById(R.id.dialog_ok_btn).performClick();
		TestHost.idleUntil(() -> true);
		assertFalse(ask.isShowing());
		assertCall(train, "4000000000");
	}

	@Test
	public void productPagesShowTheirTitleImageAndCallTheirNumber() throws Exception
	{
		TrainActivity train = train();
		// Each row: opener id, page title, image resource and hotline number.
		Object[][] products = {{R.id.layout_02, "个人贷", R.drawable.train_people, "4000000001"},
				{R.id.layout_03, "汽车贷", R.drawable.train_car, "4000000002"},
				{R.id.layout_04, "房屋贷", R.drawable.train_house, "4000000003"}};
		for (Object[] p : products)
		{
			train.findViewById((Integer) p[0]).performClick();
			// All three products open the same page class, which shows each product's own content.
			TrainPeopleActivity page = follow(train);
			assertEquals(p[1], text(page.getWindow().getDecorView(), R.id.title));
			assertEquals(p[2], resId(page.findViewById(R.id.image).getBackground()));
			Dialog ask = tap(page, R.id.call);
			assertEquals("电话：" + p[3], text(ask.getWindow().getDecorView(), R.id.dialog_builder_title));
			ask.findViewById(R.id.dialog_ok_btn).performClick();
			TestHost.idleUntil(() -> true);
			assertFalse(ask.isShowing());
			assertCall(page, (String) p[3]);
		}
	}

	@Test
	public void companyIntroExpandsAndCollapses() throws Exception
	{
		TrainActivity train = train();
		train.findViewById(R.id.image_01).performClick();
		TrainCompanyActivity company = follow(train);
		TextView intro = company.findViewById(R.id.text);
		View button = company.findViewById(R.id.btn_dtl);
		// Collapsed, the intro shows 7 lines. Expanding raises the limit and swaps the button art,
		// and a second tap reverses both.
		assertEquals(7, intro.getMaxLines());
		button.performClick();
		assertTrue(intro.getMaxLines() > 7);
		assertEquals(R.drawable.train_company_dtl_02, resId(button.getBackground()));
		button.performClick();
		assertEquals(7, intro.getMaxLines());
		assertEquals(R.drawable.train_company_dtl, resId(button.getBackground()));
	}

	@Test
	public void newsListOpensDetailWithCachedPictureAndViewer() throws Exception
	{
		// With thumb3 gone from the server's files, the third row is expected to keep the default
		// df_news image.
		new File(data, "files/news/thumb3.png").delete();
		TrainCompanyActivity company = Robolectric.buildActivity(TrainCompanyActivity.class).setup().get();
		ProgressDialog wait = (ProgressDialog) ShadowDialog.getLatestDialog();
		// A progress dialog with this message shows while the news loads.
		assertEquals("正在获取信息...", shadowOf(wait).getMessage().toString());
		ListView list = company.findViewById(R.id.train_company_dtl_listview);
		File thumb = new File(PathConfig.PIC_CACHE + "thumb2.png");
		// Waits until three rows exist, thumb2 is in the cache, and the second row shows a loaded
		// bitmap instead of df_news.
		assertTrue(TestHost.idleUntil(() -> list.getChildCount() == 3 && thumb.exists()
				&& ((ImageView) list.getChildAt(1).findViewById(R.id.new_image)).getDrawable() instanceof BitmapDrawable
				&& resId(((ImageView) list.getChildAt(1).findViewById(R.id.new_image)).getDrawable()) != R.drawable.df_news));
		// Once loaded, the progress dialog is gone, the content is shown and the no-news marker is
		// hidden.
		assertFalse(wait.isShowing());
		assertEquals(View.VISIBLE, company.findViewById(R.id.scroll).getVisibility());
		assertEquals(View.GONE, company.findViewById(R.id.news_flag).getVisibility());
		assertEquals("个人住房贷款利率调整", text(list.getChildAt(1), R.id.title));
		assertEquals("多家银行调整首套房贷款利率。", text(list.getChildAt(1), R.id.text));
		assertEquals(R.drawable.df_news, resId(((ImageView) list.getChildAt(2).findViewById(R.id.new_image)).getDrawable()));

		shadowOf(list).performItemClick(0);
		TraincompanyDtlActivity dtl = follow(company);
		View root = dtl.getWindow().getDecorView();
		assertEquals("央行下调存款准备金率", text(root, R.id.news_title));
		assertEquals("时间：2026-11-01", text(root, R.id.news_time));
		assertEquals("央行宣布下调金融机构存款准备金率0.5个百分点。", text(root, R.id.news_content));
		File pic = new File(PathConfig.PIC_CACHE + "pic1.png");
		View image = dtl.findViewById(R.id.news_image);
		assertTrue(TestHost.idleUntil(() -> pic.exists() && image.getBackground() instanceof BitmapDrawable
				&& resId(image.getBackground()) != R.drawable.df_news));
		image.performClick();
		// Tapping the picture opens an image viewer on the cached file through a file URI.
		Intent view = shadowOf(dtl).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals("image/*", view.getType());
		assertEquals(Uri.fromFile(pic), view.getData());
	}

	/** The news is read in the background; until the screen is told of it, the list and its adapter count no rows. */
	@Test
	public void newsRowsReachTheListOnlyWithItsRefresh() throws Exception
	{
		TrainCompanyActivity company = Robolectric.buildActivity(TrainCompanyActivity.class).setup().get();
		ListView list = company.findViewById(R.id.train_company_dtl_listview);
		// The loader thread is found by class name and joined for up to 10 seconds, so its work is
		// done but the main looper has not yet run the refresh.
		for (Thread t : Thread.getAllStackTraces().keySet())
		{
			if (t.getClass().getSimpleName().equals("TrainCompanyNewsLoader"))
			{
				t.join(10000);
			}
		}
		// At that point the list and its adapter must agree on the count.
		assertEquals(list.getCount(), list.getAdapter().getCount());
		assertTrue(TestHost.idleUntil(() -> list.getCount() == 3 && list.getAdapter().getCount() == 3));
	}

	@Test
	public void newsShowsNoNewsTextWhenListEmptyOrServerSilent() throws Exception
	{
		// An empty JSON array makes the server report no news.
		Files.write(new File(data, "news.json").toPath(), "[]".getBytes("UTF-8"));
		String port = System.getProperty("https.proxyPort");
		for (int round = 0; round < 2; round++)
		{
			TrainCompanyActivity company = Robolectric.buildActivity(TrainCompanyActivity.class).setup().get();
			// Round 0 reads the empty list. Round 1 runs with the proxy on port 1 so nothing
			// answers. Both end with the content shown, the no-news marker visible and zero rows.
			assertTrue(TestHost.idleUntil(() -> company.findViewById(R.id.scroll).getVisibility() == View.VISIBLE));
			assertEquals(View.VISIBLE, company.findViewById(R.id.news_flag).getVisibility());
			assertEquals(0, ((ListView) company.findViewById(R.id.train_company_dtl_listview)).getCount());
			System.setProperty("https.proxyPort", "1");
		}
		// The proxy port is put back only after the loop, not in a finally block.
		System.setProperty("https.proxyPort", port);
	}

	@Test
	public void backAndHomeOnEveryLoanServiceScreen() throws Exception
	{
		TrainActivity train = train();
		train.findViewById(R.id.layout_02).performClick();
		Activity people = follow(train);
		train.findViewById(R.id.image_01).performClick();
		TrainCompanyActivity company = follow(train);
		ListView list = company.findViewById(R.id.train_company_dtl_listview);
		// The rows must exist before item 2 can be tapped.
		assertTrue(TestHost.idleUntil(() -> list.getChildCount() == 3));
		shadowOf(list).performItemClick(2);
		Activity dtl = follow(company);
		for (Activity a : new Activity[] {train, people, company, dtl})
		{
			// Home starts the main screen and leaves the current one running. Back then finishes
			// it.
			a.findViewById(R.id.main).performClick();
			assertStarted(a, MainActivity.class);
			assertFalse(a.isFinishing());
			a.findViewById(R.id.back).performClick();
			assertTrue(a.getClass().getSimpleName(), a.isFinishing());
		}
	}
}
