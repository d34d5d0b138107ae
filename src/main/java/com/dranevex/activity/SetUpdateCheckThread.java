/*
 * Background update check for the settings screen. It fetches version info, then stores the
 * version, the download address built from "loadurl" and the data path on SetActivity. It then
 * closes the progress dialog and posts SetUpdateDialogRunnable whether or not the fetch worked.
 */
package com.dranevex.activity;

import android.app.Dialog;

import com.dranevex.net.HttpClient;
import com.dranevex.util.AppUtils;

import org.json.JSONException;
import org.json.JSONObject;

final class SetUpdateCheckThread extends Thread 
{
	final SetActivity activity;
	private final Dialog dialog;
	public final void run()
	{
		String response = HttpClient.get("https://api.loanapp.example/credit/vsion");
		// On a null reply or a parse error, the activity fields keep their previous values, yet
		// the prompt is still posted.
		if(response!=null)
		{
			try 
			{
				JSONObject json = new JSONObject(response);
				activity.newVersion = json.get("versionNo").toString();
				activity.newUrl = "https://api.loanapp.example/" + json.get("loadurl").toString();
				activity.dataPath = AppUtils.getDataPath(activity);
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
		
		// The dialog is closed after the fields are written, so the posted runnable reads the
		// finished values.
		dialog.dismiss();
		
		activity.handler.post(new SetUpdateDialogRunnable(this));
	}
	SetUpdateCheckThread(SetActivity activity,Dialog dialog)
	{
		this.activity = activity;
		this.dialog = dialog;
	}
}
