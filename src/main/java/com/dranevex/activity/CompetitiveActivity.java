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
	  ArrayList apps = null;
	  Handler handler;
	  AppListAdapter adapter;
	  ListView listView;
	  LinearLayout contentLayout;
	  RelativeLayout listLayout;
	  private Button backButton;
	  private Button mainButton;
	  private ProgressBar progressBar;
	  private int lastVisibleIndex;
	  View footerView;
	  int appCount;
	  private SharedPreferences downloadPrefs;
	  private Map downloadMap = new HashMap();
	  private LinearLayout bottomLayout;
	  private int loadedPages = 0;

	  int currentPage = 1;
	  int pageSize = 5; //每页条数，onCreate 中按屏幕高度设为 5 或 10
	  boolean isLoading = false;

	  public CompetitiveActivity()
	  {
	    this.apps = new ArrayList();
	  }

	  final void loadApps()
	  {
	    String str1 = "https://data.service.example/credit/apps?macAddress=" + Uri.encode(Base64Util.encode(AppUtils.getMacAddress(this).getBytes())) + "&thisPage=" + this.currentPage + "&elerow=" + this.pageSize + "&platform=android";
	    HttpClient.getInstance();
	    String str2 = HttpClient.get(str1);
	    try
	    {
	      if (str2 != null)
	      {
	        JSONObject localJSONObject = new JSONObject(str2);
	        this.appCount = Integer.parseInt(localJSONObject.get("appCount").toString());
	        JSONArray localJSONArray = new JSONArray(localJSONObject.get("appArray").toString());
	        for (int i = 0; i < localJSONArray.length(); i++)
	        {
	          JSONObject localJSONObject1 = localJSONArray.getJSONObject(i);
	          HashMap localHashMap = new HashMap();
	          localHashMap.put("appId", localJSONObject1.get("appId"));
	          localHashMap.put("app_title", localJSONObject1.get("appName"));
	          localHashMap.put("app_text", localJSONObject1.get("appDesc"));
	          localHashMap.put("pic_url", localJSONObject1.get("appLogo"));
	          localHashMap.put("packeturl", localJSONObject1.get("packeturl"));
	          this.apps.add(localHashMap);
	        }
	      }
	    }
	    catch (JSONException localJSONException)
	    {
	      localJSONException.printStackTrace();
	    }
	  }

	  // 加载一页数据，只有本次取到了新数据才翻到下一页
	  static void loadNextPage(CompetitiveActivity activity)
	  {
	    activity.loadApps();
	    if (activity.apps.size() > (activity.currentPage - 1) * activity.pageSize)
	    {
	      activity.currentPage++;
	    }
	  }

	  public final void downloadFile(String path, String title)
	  {
	    if (Integer.parseInt(Build.VERSION.SDK) > 8)
	    {
	   
	      boolean bool = Environment.getExternalStorageState().equals("mounted");
	      if (!bool)
	      {
	        Toast.makeText(this, "SD卡不存在", 1).show();
	      }
	      else
	      {
	        DownloadManager localDownloadManager = (DownloadManager)getSystemService("download");
	        
	        Uri localUri = Uri.parse(path);
	        DownloadManager.Request localRequest = new DownloadManager.Request(localUri);
	        localRequest.setTitle(title);
	        localRequest.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, FileNameUtil.getFileName(path));
	        localRequest.setAllowedNetworkTypes(3);
	        localRequest.setVisibleInDownloadsUi(true);
	        localRequest.setShowRunningNotification(true);
	        long l = localDownloadManager.enqueue(localRequest);
	        this.downloadMap.put(l + "", path);
	        this.downloadPrefs.edit().putString("path_map", NumberFormatUtil.mapToString(this.downloadMap)).commit();
	        Toast.makeText(this, "已开始下载：" + title, 1).show();
	      }
	    }
	    else
	    {
	      Uri localUri = Uri.parse(path);
	      Intent localIntent = new Intent("android.intent.action.VIEW", localUri);
	      startActivity(localIntent);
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
	    this.downloadPrefs = getSharedPreferences("download_data", 0);
	    this.contentLayout = ((LinearLayout)findViewById(R.id.layout_01));
	    this.listLayout = ((RelativeLayout)findViewById(R.id.layout_02));
	    this.listView = ((ListView)findViewById(R.id.listview));
	    this.adapter = new AppListAdapter(this, this, this.listView);
	    this.handler = new Handler();
	    this.bottomLayout = ((LinearLayout)findViewById(R.id.bottom));
	    this.bottomLayout.setOnClickListener(new CompetitiveTrainClickListener(this));

	    if (getResources().getDisplayMetrics().heightPixels <= 800)
	    {
	      this.pageSize = 5;
	    }
	    else
	    {
	      this.pageSize = 10;
	    }

	    ProgressDialog waitDialog =  ProgressDialog.show(this, "提示", "正在加载...");
	    LoadDataThread dataThread = new LoadDataThread(this, waitDialog);
	    dataThread.start();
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

	  public void onScroll(AbsListView paramAbsListView, int firstVisibleItem, int visibleItemCount, int totalItemCount)
	  {
	    this.lastVisibleIndex = (-1 + (firstVisibleItem + visibleItemCount));
	    if (totalItemCount == 1 + this.appCount)
	    {
	      this.listView.removeFooterView(this.footerView);
	      Toast.makeText(this, "数据全部加载完成", Toast.LENGTH_LONG).show();
	    }
	    return;
	  }

	  public void onScrollStateChanged(AbsListView paramAbsListView, int scrollState)
	  {
	    if ((scrollState == 0) && (this.lastVisibleIndex == this.adapter.getCount()) && (!this.isLoading))
	    {
	      new LoadMoreThread(this).start();
	    }
	    return;
	  }
}
