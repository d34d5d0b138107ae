/*
 * Splash screen: it shows the welcome layout, and on each onResume it starts a RegisterThread and
 * runs a WelcomeLoadTask with the argument 100. The static helpers take the activity as a
 * parameter. One creates the picture cache directory if it is missing; the other fills version and
 * url from the version service.
 */
package com.dranevex.activity;

import android.os.Bundle;

import com.dranevex.R;
import com.dranevex.net.HttpClient;
import com.dranevex.util.PathConfig;
import com.dranevex.util.BaseActivity;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

public class WelcomeActivity extends BaseActivity 
{
	private Thread loadThread;
	String version=null;
	String url=null;

	//确保图片缓存目录存在
	static void createPicCacheDir()
	{
		File file = new File(PathConfig.PIC_CACHE.toString());
		// This also runs when something that is not a directory sits at that path.
		if(!file.exists() || !file.isDirectory())
		{
			file.mkdirs();
		}
	}

	//从服务器获取最新版本号和下载地址
	static void fetchVersionInfo(WelcomeActivity activity)
	{
		String response = HttpClient.get("https://api.loanapp.example/credit/vsion");
		// On a null reply or bad JSON, version and url keep whatever they held before.
		if(response!=null)
		{
			try
			{
				JSONObject json = new JSONObject(response);
				activity.version = json.get("versionNo").toString();
				activity.url = "https://api.loanapp.example/" + json.get("loadurl").toString();
			}
			catch(JSONException e)
			{
				e.printStackTrace();
			}
			catch(Exception e)
			{
				e.printStackTrace();
			}
		}
	}

	@Override
	protected  void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.welcome);
	}
	
	@Override
	protected void onResume()
	{
		super.onResume();
		// Runs on every resume, so returning to this screen starts another RegisterThread and
		// another WelcomeLoadTask.
		loadThread = new RegisterThread(WelcomeActivity.this);
		loadThread.start();
		new WelcomeLoadTask(WelcomeActivity.this).execute(100);
	}

}
