/*
 * Each screen built on this class listens for EXIT_ACTION from onCreate to onDestroy, so a single
 * broadcast finishes every live screen.
 */
package com.dranevex.util;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

//所有界面的基类：收到退出广播时关闭自己
public class BaseActivity extends Activity
{
	public static final String EXIT_ACTION = "com.dranevex.creditAssistant";

	private final BroadcastReceiver exitReceiver = new BroadcastReceiver()
	{
		@Override
		public void onReceive(Context context, Intent intent)
		{
			finish();
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		registerReceiver(exitReceiver, new IntentFilter(EXIT_ACTION));
	}

	@Override
	protected void onDestroy()
	{
		// Pairs with the registration in onCreate, so the receiver does not outlive the activity.
		unregisterReceiver(exitReceiver);
		super.onDestroy();
	}
}
