package com.dranevex.activity.train;

import android.app.Dialog;
import android.net.Uri;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.dranevex.net.HttpClient;
import com.dranevex.util.AppUtils;
import com.dranevex.util.Base64Util;

/**
 * Fetches the news list off the UI thread into its own list, then posts a UI refresh that hands the
 * entries to the activity's items.
 */
final class TrainCompanyNewsLoader extends Thread {

	final TrainCompanyActivity activity;
	private final Dialog dialog;
	/** The entries read, handed to the activity's items on the UI thread. */
	final ArrayList news = new ArrayList();

	TrainCompanyNewsLoader (final TrainCompanyActivity act, final Dialog dialog) {
		this.activity = act;
		this.dialog = dialog;
	}

	@Override
	public final void run () {
		// 先取得mac地址的字节，再做base64编码
		JSONArray array = null;
		// The MAC address is Base64-encoded, then URL-encoded for the query string.
		String macAddress = AppUtils.getMacAddress(this.activity);
		String base64MacAddress = Base64Util.encode(macAddress.getBytes());

		String url = "https://mdata.example/credit/news?macAddress=" + Uri.encode(base64MacAddress);
		// json接收字符串
		String result = HttpClient.get(url);
		// 获取json到list
		if (result != null) {
			try {
				// A parse error keeps the entries read so far; the refresh still runs with them.
				array = new JSONArray(result);
				for (int i = 0; i < array.length(); i++) {
					JSONObject jsonObject = array.getJSONObject(i);

					Map<String, Object> map = new HashMap<String, Object>();
					// get throws JSONException if a field is missing, which ends the loop for all
					// later entries.
					map.put("newsId", jsonObject.get("newsId"));
					map.put("title", jsonObject.get("title"));
					map.put("content", jsonObject.get("content"));
					map.put("url", jsonObject.get("titleImg"));
					map.put("pubtime", jsonObject.get("strPubtime"));
					map.put("img_url", jsonObject.get("newsImg"));
					// 把每条新闻的键值对加入列表
					this.news.add(map);
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}

		// Dismissed and refresh posted even when the request or parsing failed, so the screen
		// never stays blocked.
		this.dialog.dismiss();
		this.activity.handler.post(new TrainCompanyNewsUpdateRunnable(this));
	}
}
