/*
 * Shows a paged list of apps loaded as JSON and lets the user download an app. onCreate sets
 * pageSize from the screen height, shows a wait dialog and starts LoadDataThread. loadApps fetches
 * page currentPage and appends each app to the shared apps list. When scrolling stops one row past
 * the adapter's last item and isLoading is false, LoadMoreThread starts. downloadFile queues a
 * DownloadManager request and saves the id-to-URL map in preferences.
 */
package com.dranevex.activity;

import android.app.DownloadManager;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.view.View;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.dranevex.R;
import com.dranevex.net.HttpClient;
import com.dranevex.util.AppUtils;
import com.dranevex.util.Base64Util;
import com.dranevex.util.BaseActivity;
import com.dranevex.util.FileNameUtil;
import com.dranevex.util.NumberFormatUtil;
import com.tendcloud.tenddata.TCAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CompetitiveActivity extends BaseActivity
implements AbsListView.OnScrollListener
{
	  /**
	   * HashMaps keyed appId, app_title, app_text, pic_url and packeturl, built up page by page
	   * across loads.
	   */
	  ArrayList apps = null;
	  Handler handler;
	  AppListAdapter adapter;
	  ListView listView;
	  LinearLayout contentLayout;
	  RelativeLayout listLayout;
	  private Button backButton;
	  private Button mainButton;
	  private ProgressBar progressBar;
	  /**
	   * Position of the last row on screen; onScroll sets it and onScrollStateChanged checks it.
	   */
	  private int lastVisibleIndex;
	  View footerView;
	  int appCount;
	  private SharedPreferences downloadPrefs;
	  /**
	   * Maps a download id, as a string, to its URL; the whole map is rewritten to path_map after
	   * each enqueue.
	   */
	  private Map downloadMap = new HashMap();
	  private LinearLayout bottomLayout;
	  private int loadedPages = 0;

	  /**
	   * One-based page number sent as thisPage; loadNextPage advances it after a load that
	   * returned rows.
	   */
	  int currentPage = 1;
	  int pageSize = 5; //每页条数，onCreate 中按屏幕高度设为 5 或 10
	  boolean isLoading = false;

	  public CompetitiveActivity()
	  {
	    this.apps = new ArrayList();
	  }

	  /**
	   * Example: page 2 with pageSize 10 sends thisPage=2&elerow=10. The Base64 MAC address is
	   * URI-encoded because Base64 output can contain +, / and =.
	   */
	  final void loadApps()
	  {
	    String url = "https://data.service.example/credit/apps?macAddress=" + Uri.encode(Base64Util.encode(AppUtils.getMacAddress(this).getBytes())) + "&thisPage=" + this.currentPage + "&elerow=" + this.pageSize + "&platform=android";
	    String response = HttpClient.get(url);
	    try
	    {
	      // A null response leaves apps and appCount unchanged.
	      if (response != null)
	      {
	        JSONObject json = new JSONObject(response);
	        // A non-integer appCount throws NumberFormatException, which the JSONException handler
	        // below does not catch.
	        this.appCount = Integer.parseInt(json.get("appCount").toString());
	        JSONArray appArray = new JSONArray(json.get("appArray").toString());
	        for (int i = 0; i < appArray.length(); i++)
	        {
	          JSONObject appJson = appArray.getJSONObject(i);
	          HashMap app = new HashMap();
	          app.put("appId", appJson.get("appId"));
	          app.put("app_title", appJson.get("appName"));
	          app.put("app_text", appJson.get("appDesc"));
	          app.put("pic_url", appJson.get("appLogo"));
	          app.put("packeturl", appJson.get("packeturl"));
	          this.apps.add(app);
	        }
	      }
	    }
	    catch (JSONException e)
	    {
	      e.printStackTrace();
	    }
	  }

	  // 加载一页数据，只有本次取到了新数据才翻到下一页
	  static void loadNextPage(CompetitiveActivity activity)
	  {
	    activity.loadApps();
	    // Example with pageSize 5, on page 2 with 5 apps held: 3 new apps give 8 > 5, so the page
	    // becomes 3. No new apps leave 5, which is not above 5, so page 2 is requested again.
	    if (activity.apps.size() > (activity.currentPage - 1) * activity.pageSize)
	    {
	      activity.currentPage++;
	    }
	  }

	  public final void downloadFile(String path, String title)
	  {
	    // Build.VERSION.SDK is the API level as a string. At FROYO or below, the URL goes to
	    // whatever app handles ACTION_VIEW.
	    if (Integer.parseInt(Build.VERSION.SDK) > Build.VERSION_CODES.FROYO)
	    {
	      // Without mounted external storage, nothing is queued or saved.
	      if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED))
	      {
	        Toast.makeText(this, "SD卡不存在", Toast.LENGTH_LONG).show();
	      }
	      else
	      {
	        DownloadManager downloadManager = (DownloadManager)getSystemService(DOWNLOAD_SERVICE);
	        
	        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(path));
	        request.setTitle(title);
	        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, FileNameUtil.getFileName(path));
	        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_MOBILE | DownloadManager.Request.NETWORK_WIFI);
	        request.setVisibleInDownloadsUi(true);
	        request.setShowRunningNotification(true);
	        long downloadId = downloadManager.enqueue(request);
	        this.downloadMap.put(downloadId + "", path);
	        this.downloadPrefs.edit().putString("path_map", NumberFormatUtil.mapToString(this.downloadMap)).commit();
	        Toast.makeText(this, "已开始下载：" + title, Toast.LENGTH_LONG).show();
	      }
	    }
	    else
	    {
	      startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(path)));
	    }
	  }

	  protected void onCreate(Bundle savedInstanceState)
	  {
	    super.onCreate(savedInstanceState);
	    setContentView(R.layout.competitive);
	    this.backButton = ((Button)findViewById(R.id.back));
	    this.mainButton = ((Button)findViewById(R.id.main));
	    this.footerView = getLayoutInflater().inflate(R.layout.more, null);
	    this.progressBar = ((ProgressBar)this.footerView.findViewById(R.id.pg));
	    this.downloadPrefs = getSharedPreferences("download_data", MODE_PRIVATE);
	    this.contentLayout = ((LinearLayout)findViewById(R.id.layout_01));
	    this.listLayout = ((RelativeLayout)findViewById(R.id.layout_02));
	    this.listView = ((ListView)findViewById(R.id.listview));
	    this.adapter = new AppListAdapter(this, this, this.listView);
	    this.handler = new Handler();
	    this.bottomLayout = ((LinearLayout)findViewById(R.id.bottom));
	    this.bottomLayout.setOnClickListener(new CompetitiveTrainClickListener(this));

	    // Screens up to 800 pixels tall get 5 rows per page and taller ones get 10; for example, a
	    // height of 854 gives 10.
	    if (getResources().getDisplayMetrics().heightPixels <= 800)
	    {
	      this.pageSize = 5;
	    }
	    else
	    {
	      this.pageSize = 10;
	    }

	    ProgressDialog waitDialog =  ProgressDialog.show(this, "提示", "正在加载...");
	    new LoadDataThread(this, waitDialog).start();
	    this.listView.setOnScrollListener(this);
	    this.backButton.setOnClickListener(new CompetitiveBackClickListener(this));
	    this.mainButton.setOnClickListener(new CompetitiveHomeClickListener(this));
	  }

	  protected void onPause()
	  {
		  super.onPause();
		  TCAgent.onPause(this);
	  }

	  protected void onResume()
	  {
		  super.onResume();
		  TCAgent.onResume(this);
	  }

	  public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount)
	  {
	    // For example, first visible row 3 with 6 rows shown gives 8.
	    this.lastVisibleIndex = firstVisibleItem + visibleItemCount - 1;
	    // totalItemCount counts every row, so appCount + 1 means all apps plus one extra row; the
	    // footer is then removed.
	    if (totalItemCount == this.appCount + 1)
	    {
	      this.listView.removeFooterView(this.footerView);
	      Toast.makeText(this, "数据全部加载完成", Toast.LENGTH_LONG).show();
	    }
	  }

	  public void onScrollStateChanged(AbsListView view, int scrollState)
	  {
	    // The last visible position equals the adapter count only on the row past its last item,
	    // for example position 10 when the apps sit at positions 0 to 9.
	    if ((scrollState == SCROLL_STATE_IDLE) && (this.lastVisibleIndex == this.adapter.getCount()) && (!this.isLoading))
	    {
	      new LoadMoreThread(this).start();
	    }
	  }
}
