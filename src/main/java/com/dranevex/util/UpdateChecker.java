/*
 * Compares a version string supplied by the caller with this app's versionName and, if the
 * caller's version is higher, asks before downloading the package. promptInstall stays silent
 * unless there is an update, while promptUpdate also shows a toast for a null version or no
 * update. Confirming starts a thread that fetches the whole file with HttpClient.getBytes and
 * writes it under dataPath. It then posts back to the main looper to either show a failure toast
 * or open the system installer.
 */
package com.dranevex.util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import com.dranevex.net.HttpClient;

//版本更新：比较服务器版本，提示用户，下载并安装新版本
public class UpdateChecker
{
	/**
	 * Used for toasts, the package manager, starting the installer and AlertDialog.Builder; the
	 * builder needs an Activity context for the dialog to show.
	 */
	private final Context context;

	public UpdateChecker(Context context)
	{
		this.context = context;
	}

	//启动时调用：只有服务器版本更新时才提示
	public void promptInstall(String version, String apkUrl, String dataPath)
	{
		if (version != null && isNewer(version))
		{
			showUpdateDialog(version, apkUrl, dataPath);
		}
	}

	//用户手动检测：无更新或检测失败时也告知用户
	public void promptUpdate(String version, String apkUrl, String dataPath)
	{
		if (version == null)
		{
			Toast.makeText(context, "检查更新失败，请稍后再试", Toast.LENGTH_SHORT).show();
		}
		else if (isNewer(version))
		{
			showUpdateDialog(version, apkUrl, dataPath);
		}
		else
		{
			Toast.makeText(context, "已是最新版本", Toast.LENGTH_SHORT).show();
		}
	}

	//服务器版本是否高于本机versionName（按点分隔的数字逐段比较）
	private boolean isNewer(String version)
	{
		String current;
		try
		{
			current = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
		}
		catch (PackageManager.NameNotFoundException e)
		{
			return false;
		}
		String[] a = version.trim().split("\\.");
		String[] b = current.trim().split("\\.");
		// Missing segments count as 0. E.g. "1.10" against "1.9": 1 equals 1, then 10 beats 9, so
		// it is newer. "2.0" against "2" ties, so it is not newer.
		for (int i = 0; i < Math.max(a.length, b.length); i++)
		{
			int x = i < a.length ? toNumber(a[i]) : 0;
			int y = i < b.length ? toNumber(b[i]) : 0;
			if (x != y)
			{
				return x > y;
			}
		}
		return false;
	}

	private static int toNumber(String segment)
	{
		String digits = segment.replaceAll("\\D", "");
		// A segment with no digits at all counts as 0.
		return digits.length() == 0 ? 0 : Integer.parseInt(digits);
	}

	private void showUpdateDialog(String version, final String apkUrl, final String dataPath)
	{
		new AlertDialog.Builder(context)
				.setTitle("软件更新")
				.setMessage("发现新版本 " + version + "，是否更新？")
				.setPositiveButton("确定", new DialogInterface.OnClickListener()
				{
					@Override
					public void onClick(DialogInterface dialog, int which)
					{
						download(apkUrl, dataPath);
					}
				})
				.setNegativeButton("取消", null)
				.show();
	}

	//后台下载安装包到dataPath，完成后请系统安装
	private void download(final String apkUrl, final String dataPath)
	{
		final Handler handler = new Handler(Looper.getMainLooper());
		new Thread()
		{
			@Override
			public void run()
			{
				final File file = new File(dataPath, FileNameUtil.getFileName(apkUrl));
				byte[] data = HttpClient.getBytes(apkUrl);
				boolean ok = false;
				if (data != null)
				{
					try
					{
						OutputStream out = new FileOutputStream(file);
						out.write(data);
						out.close();
						ok = true;
					}
					catch (IOException e)
					{
						e.printStackTrace();
					}
				}
				final boolean success = ok;
				handler.post(new Runnable()
				{
					@Override
					public void run()
					{
						if (!success)
						{
							Toast.makeText(context, "下载失败，请稍后再试", Toast.LENGTH_SHORT).show();
							return;
						}
						Intent intent = new Intent(Intent.ACTION_VIEW);
						intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
						// Starting an activity from a context that is not an Activity requires
						// NEW_TASK.
						intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						context.startActivity(intent);
					}
				});
			}
		}.start();
	}
}
