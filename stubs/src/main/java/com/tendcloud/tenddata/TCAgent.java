/*
 * Stand-in for the TalkingData analytics SDK (com.tendcloud.tenddata.TCAgent), which no public
 * registry serves. It keeps only the calls the app makes and records nothing beyond a log line.
 */
package com.tendcloud.tenddata;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

public final class TCAgent
{
	private static final String TAG = "TCAgent";

	private TCAgent()
	{
	}

	public static void onEvent(Context context, String eventId)
	{
		Log.d(TAG, "event " + eventId);
	}

	public static void onResume(Activity activity)
	{
		Log.d(TAG, "resume " + activity.getClass().getSimpleName());
	}

	public static void onPause(Activity activity)
	{
		Log.d(TAG, "pause " + activity.getClass().getSimpleName());
	}
}
