package com.dranevex;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start of the app (not part of the test suite): does the host's part, launching the manifest's launcher
 * activity as a phone would, following it to the screen it reaches and writing a picture of that screen.
 * Run: mvn -B test -Dtest=LaunchExample
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchExample
{
	@Test
	public void launch() throws Exception
	{
		// The stub server runs on an empty temporary data directory and is started before any
		// screen opens, so the welcome screen's first requests get an answer.
		TestHost.startServer(Files.createTempDirectory("stub-data").toFile());
		TestHost.phone();
		Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
		// The first screen's class comes from the manifest's launch intent, as a phone would
		// choose it; with no launcher activity declared, launcher is null and this line throws.
		Activity welcome = Robolectric.buildActivity(
				Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class), launcher).setup().get();
		// The welcome screen leaves by starting another activity; its intent is read only once
		// that start has been recorded.
		TestHost.idleUntil(() -> shadowOf(welcome).peekNextStartedActivity() != null);
		Intent next = shadowOf(welcome).getNextStartedActivity();
		Activity screen = Robolectric.buildActivity(
				Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
		TestHost.idleUntil(() -> false); // a moment for the start-up prompt
		File picture = new File("target/launch-main.png");
		View root = screen.getWindow().getDecorView();
		// The decor view must have been laid out by setup(); a zero width or height makes
		// createBitmap throw.
		Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		try (FileOutputStream out = new FileOutputStream(picture))
		{
			// PNG is lossless, so the quality argument of 100 has no effect.
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Reached screen: " + screen.getClass().getSimpleName());
		System.out.println("Picture: " + picture.getAbsolutePath());
	}
}
