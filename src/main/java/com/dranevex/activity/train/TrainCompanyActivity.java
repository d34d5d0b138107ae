/*
 * Company introduction screen. It shows a fixed introduction text cut to seven lines, with a
 * button to expand it, and a news list. onCreate creates the news adapter and shows a progress
 * dialog. It starts TrainCompanyNewsLoader with that dialog before filling the text, then attaches
 * listeners for expand, back, home and news item taps. State shared with those helper classes
 * lives in package-visible fields: the expanded flag, the item list, the adapter, the list and
 * scroll views, and the main-thread handler.
 */
package com.dranevex.activity.train;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.dranevex.R;
import com.dranevex.util.BaseActivity;
import com.tendcloud.tenddata.TCAgent;

import java.util.ArrayList;

/**
 * 贷款直通车 - 公司介绍页面
 */
public class TrainCompanyActivity extends BaseActivity {

	TextView introText;

	ImageButton detailButton;

	/**
	 * Whether the introduction is expanded, starting as false.
	 */
	boolean expanded = false;
	TextView newsFlagText;
	/**
	 * Created empty when the activity is constructed, before onCreate runs.
	 */
	ArrayList items = new ArrayList();
	TrainCompanyNewsAdapter adapter;
	ListView listView;
	ScrollView scrollView;

	private Button backButton;
	private Button mainButton;
	/**
	 * Created on the main thread during construction, so runnables posted to it from other threads
	 * run on the UI thread.
	 */
	final Handler handler = new Handler();

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.train_company);

		String intro = "";

		this.introText = (TextView) findViewById(R.id.text);
		this.detailButton = (ImageButton) findViewById(R.id.btn_dtl);

		this.listView = (ListView) findViewById(R.id.train_company_dtl_listview);
		this.scrollView = (ScrollView) findViewById(R.id.scroll);
		this.backButton = (Button) findViewById(R.id.back);
		this.mainButton = (Button) findViewById(R.id.main);
		this.newsFlagText = (TextView) findViewById(R.id.news_flag);

		this.adapter = new TrainCompanyNewsAdapter(this, this, listView);
		listView.setAdapter(this.adapter);

		// The dialog is handed to the loader thread rather than dismissed here.
		ProgressDialog dialog = ProgressDialog.show(this,
				"提示", "正在获取信息...");
		new TrainCompanyNewsLoader(this, dialog).start();

		// The introduction is built by appending three paragraphs, each of the first two ending in
		// a newline.
		intro += "        示例公司是一家集财富管理、信用风险评估与管理、信用数据整合服务、小额贷款行业投资、小微借款咨询服务与交易促成、小额信贷助农平台服务等业务于一体的综合性现代服务业企业。目前已经在60多个城市和20多个农村地区建立起强大的全国协同服务网络，为客户提供全方位、个性化的普惠金融与财富管理服务。创建于2006年，总部位于北京。\n";
		intro += "        示例的创新模式帮助几千万小微企业主和几亿贫困农户建立信用，释放信用价值，获取信用资金，并为他们提供培训等增值服务。\n";
		intro += "        2010年4月，国际顶级创业投资机构KPCB对示例进行了千万美元级的战略投资（KPCB曾投资谷歌、亚马逊、美国在线等企业）。2011年，IDG资本和摩根士丹利亚洲投资基金（MSPEA）与示例公司达成战略合作。这两家机构携手2010年初加入示例的KPCB，联合向示例注资数千万美元，并将它们在过去十数年投资金融与高科技等行业、帮助不同阶段企业成长的成功经验带进示例，助力普惠信用和财富管理在中国的发展。这是示例与国内外顶级投资机构的第二次合作，也是迄今为止中国小额信贷行业获得的最大一笔投资，彰显了资本市场对于示例在过去所取得成绩的肯定、以及对示例所从事业务的发展前景的高度认可。";
		this.introText.setText(intro);
		// Starts collapsed at seven lines, which matches expanded starting as false.
		this.introText.setMaxLines(7);

		// Posting makes the runnable run later on the UI thread, after onCreate has returned.
		this.scrollView.post(new TrainCompanyScrollRunnable(this));
		this.detailButton.setOnClickListener(new TrainCompanyExpandClickListener(this));
		this.backButton.setOnClickListener(new TrainCompanyCloseClickListener(this));
		this.mainButton.setOnClickListener(new TrainCompanyToMainClickListener(this));
		this.listView.setOnItemClickListener(new TrainCompanyNewsItemClickListener(this));
	}

	protected void onPause() {
		super.onPause();
		TCAgent.onPause(this);
	}

	protected void onResume() {
		super.onResume();
		TCAgent.onResume(this);
	}
}
