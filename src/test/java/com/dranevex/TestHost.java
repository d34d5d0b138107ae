package com.dranevex;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.os.Environment;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.function.BooleanSupplier;
import java.util.stream.Stream;

import loanstub.StubServer;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

/** Does the host's part for tests: the stand-in server, a phone's device values, waiting for background work. */
public final class TestHost
{
	public static final String IMEI = "861234567890123";
	/**
	 * Made by keytool on first use and reused afterwards; deleting it makes a new one.
	 */
	public static final File KEYSTORE = new File("target/stub-keystore.jks");

	private TestHost()
	{
	}

	/** Starts the stand-in server on a private copy of stubs/data and points this JVM's proxies at it. */
	public static StubServer startServer(File dataCopy) throws Exception
	{
		// Tests may rewrite the copy; stubs/data itself is never written here.
		copy(new File("stubs/data").toPath(), dataCopy.toPath());
		StubServer server = StubServer.start(dataCopy);
		// This sets JVM-wide system properties, so later tests in the same JVM use whichever
		// server was started last.
		server.useAsProxy(KEYSTORE);
		return server;
	}

	/** An IMEI, external storage mounted, and the permissions the manifest asks for. */
	public static void phone()
	{
		Application app = RuntimeEnvironment.getApplication();
		shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.CALL_PHONE,
				Manifest.permission.WRITE_EXTERNAL_STORAGE);
		shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setDeviceId(IMEI);
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
	}

	/** Runs the main looper while background threads work, until the condition holds (10 s at most). */
	public static boolean idleUntil(BooleanSupplier condition)
	{
		long end = System.currentTimeMillis() + 10000;
		while (System.currentTimeMillis() < end)
		{
			// The looper idles before the check, so work posted back to the main thread counts.
			// This makes idleUntil(() -> true) a single pass.
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.getAsBoolean())
			{
				return true;
			}
			try
			{
				Thread.sleep(20);
			}
			catch (InterruptedException e)
			{
				// Keeps the interrupt flag set and reports failure, as on timeout.
				Thread.currentThread().interrupt();
				return false;
			}
		}
		return false;
	}

	/** One row of a schedule list (general and housing detail screens), its five texts joined by spaces. */
	public static String row(ListView list, int position)
	{
		ViewGroup row = (ViewGroup) list.getAdapter().getView(position, null, list);
		StringBuilder s = new StringBuilder();
		for (int id : new int[] {R.id.genteral_list_num, R.id.genteral_list_month_repay, R.id.genteral_list_amt,
				R.id.genteral_list_interest, R.id.genteral_list_repay_amt})
		{
			// Spaces go only between texts: 1, 500, 9500, 20, 520 give "1 500 9500 20 520".
			s.append(s.length() == 0 ? "" : " ").append(((TextView) row.findViewById(id)).getText());
		}
		return s.toString();
	}

	private static void copy(Path from, Path to) throws IOException
	{
		try (Stream<Path> files = Files.walk(from))
		{
			for (Path p : (Iterable<Path>) files::iterator)
			{
				Path target = to.resolve(from.relativize(p).toString());
				if (Files.isDirectory(p))
				{
					Files.createDirectories(target);
				}
				else
				{
					Files.copy(p, target, StandardCopyOption.REPLACE_EXISTING);
				}
			}
		}
	}
}
