/*
 * Robolectric tests of the start path and of exiting. WelcomeActivity does its start-up work
 * against the server TestHost starts over a per-test copy of the data files, then starts
 * MainActivity with the fetched version and apk URL as extras. MainActivity built from that intent
 * offers an update only when the served version is newer than 1.1.0. The back key on MainActivity
 * asks before exiting and, on OK, finishes every open screen.
 */
package com.dranevex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.widget.TextView;

import com.dranevex.activity.MainActivity;
import com.dranevex.activity.SetActivity;
import com.dranevex.activity.WelcomeActivity;
import com.dranevex.util.PathConfig;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Base64;

import loanstub.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class StartTest
{
	/**
	 * Per-test data directory; a test rewrites version.json in it before start-up runs.
	 */
	private File data;
	private StubServer server;

	@Before
	public void setUp() throws Exception
	{
		data = Files.createTempDirectory("stub-data").toFile();
		server = TestHost.startServer(data);
		TestHost.phone();
	}

	/**
	 * Waits until WelcomeActivity has started its next screen, then returns that intent and
	 * removes it from the queue.
	 */
	private Intent welcomeToMain()
	{
		WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
		assertTrue(TestHost.idleUntil(() -> shadowOf(welcome).peekNextStartedActivity() != null));
		return shadowOf(welcome).getNextStartedActivity();
	}

	@Test
	public void startRegistersFetchesVersionAndReachesMainWithUpdateOffer()
	{
		Intent next = welcomeToMain();
		// Start-up must have created the picture cache directory.
		assertTrue(new File(PathConfig.PIC_CACHE).isDirectory());
		assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
		assertEquals("1.2.0", next.getStringExtra("version"));
		// The server's loadurl path, resolved against the API host.
		assertEquals("https://api.loanapp.example/download/loan-assistant-1.2.0.apk", next.getStringExtra("apk_path"));
		// Registration may finish after the move to the main screen, so it is awaited separately.
		assertTrue(TestHost.idleUntil(() -> !server.records("register").isEmpty()));
		String sent = server.records("register").get(0).get("deviceId");
		// The server URL-decodes the path segment it records; the app sends the IMEI as Base64 of
		// its ASCII bytes.
		assertEquals(TestHost.IMEI, new String(Base64.getDecoder().decode(sent), StandardCharsets.US_ASCII));

		// Built from the welcome intent so the version extra is present; the offer must appear
		// during setup, with no idling.
		Robolectric.buildActivity(MainActivity.class, next).setup();
		AlertDialog offer = ShadowAlertDialog.getLatestAlertDialog();
		assertNotNull(offer);
		assertTrue(offer.isShowing());
		assertTrue(shadowOf(offer).getMessage().toString().contains("1.2.0"));
	}

	@Test
	public void mainOffersNothingWhenServerVersionIsNotNewer() throws Exception
	{
		// The same version as the app's own, so it must not count as newer.
		Files.write(new File(data, "version.json").toPath(),
				"{\"versionNo\":\"1.1.0\",\"loadurl\":\"download/x.apk\"}".getBytes(StandardCharsets.UTF_8));
		Intent next = welcomeToMain();
		assertEquals("1.1.0", next.getStringExtra("version"));
		Robolectric.buildActivity(MainActivity.class, next).setup();
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
	}

	@Test
	public void backAsksToExitCancelStaysOkClosesEveryScreen()
	{
		// Built first so the test can check that exiting finishes it as well.
		SetActivity settings = Robolectric.buildActivity(SetActivity.class).setup().get();
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		// true means the back key was consumed: a confirm dialog appears instead of the screen
		// finishing.
		assertTrue(main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertEquals("确定要退出吗？", ((TextView) dialog.findViewById(R.id.dialog_builder_title)).getText().toString());
		dialog.findViewById(R.id.dialog_cancel_btn).performClick();
		// Idling lets the dismissal run before the dialog is checked.
		TestHost.idleUntil(() -> true);
		assertFalse(dialog.isShowing());
		assertFalse(main.isFinishing());

		main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		ShadowDialog.getLatestDialog().findViewById(R.id.dialog_ok_btn).performClick();
		TestHost.idleUntil(() -> true);
		// OK must finish every open screen, including the SetActivity built before main.
		for (Activity a : new Activity[] {main, settings})
		{
			assertTrue(a.getClass().getSimpleName(), a.isFinishing());
		}
	}
}
