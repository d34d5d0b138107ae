/*
 * Static helpers that read device state through system services: a download folder on external
 * storage, network reachability with an optional toast, and a chain of device identifiers.
 * getClientId tries getDeviceId, then the ANDROID_ID setting, then getMacAddress, which falls back
 * to a fixed string rather than null.
 */
package com.dranevex.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Environment;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.widget.Toast;

import java.io.File;
import java.io.IOException;

//设备、网络与存储相关的工具方法
public class AppUtils
{
	//更新包的下载目录（以"/"结尾）
	public static String getDataPath(Context context) throws IOException
	{
		File dir = new File(Environment.getExternalStorageDirectory(), "creditAssistant/download");
		// An existing directory skips mkdirs, and mkdirs also creates missing parents; the
		// IOException is raised only when creation fails.
		if (!dir.isDirectory() && !dir.mkdirs())
		{
			throw new IOException("无法创建目录：" + dir);
		}
		return dir.getAbsolutePath() + "/";
	}

	//当前是否有可用的网络连接
	public static boolean isNetworkAvailable(Context context)
	{
		ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = manager.getActiveNetworkInfo();
		// With no active network the info is null, and that counts as unavailable.
		return info != null && info.isConnected();
	}

	//同上，无网络时提示用户
	public static boolean checkNetworkAvailable(Context context)
	{
		boolean available = isNetworkAvailable(context);
		if (!available)
		{
			Toast.makeText(context, "网络不可用，请检查网络连接", Toast.LENGTH_SHORT).show();
		}
		return available;
	}

	//设备IMEI，取不到时为null
	public static String getDeviceId(Context context)
	{
		try
		{
			TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
			return manager.getDeviceId();
		}
		catch (SecurityException e)
		{
			return null;
		}
	}

	//反馈用的客户端标识：IMEI，其次ANDROID_ID，再次MAC地址
	public static String getClientId(Context context)
	{
		String id = getDeviceId(context);
		if (id == null)
		{
			id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
		}
		return id != null ? id : getMacAddress(context);
	}

	//WiFi的MAC地址，取不到时为默认值
	public static String getMacAddress(Context context)
	{
		WifiManager manager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
		WifiInfo info = manager.getConnectionInfo();
		String mac = info != null ? info.getMacAddress() : null;
		return mac != null ? mac : "02:00:00:00:00:00";
	}
}
