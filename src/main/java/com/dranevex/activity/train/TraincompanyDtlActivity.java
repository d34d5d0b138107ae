/*
 * News detail screen. Title, publish time, content and picture URL come from the launching
 * intent's extras, and a CompanyDtlImageLoader thread fetches the picture. The loader writes the
 * bitmap field from its own thread and shows the picture through the main-thread handler.
 * DtlImageClickListener reads the same field and opens the cached file once it is set.
 */
package com.dranevex.activity.train;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.dranevex.R;
import com.dranevex.util.BaseActivity;
import com.tendcloud.tenddata.TCAgent;

/**
 * 贷款直通车-公司介绍-新闻资讯详情页面
 */
public class TraincompanyDtlActivity extends BaseActivity {

	private Button backButton;
	private Button mainButton;
	private TextView titleText;
	private TextView timeText;
	private TextView contentText;
	ImageView image;
	String url;

	/**
	 * Created on the main thread, so the loader's posted setter runs on the UI thread.
	 */
	final Handler handler = new Handler();
	/**
	 * Stays null until the loader gets a picture; the image click listener checks it before
	 * opening the viewer.
	 */
	Bitmap bitmap = null;

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.train_company_dtl);

		this.backButton = (Button) this.findViewById(R.id.back);
		this.mainButton = (Button) this.findViewById(R.id.main);
		this.titleText = (TextView) this.findViewById(R.id.news_title);
		this.timeText = (TextView) this.findViewById(R.id.news_time);
		this.contentText = (TextView) this.findViewById(R.id.news_content);
		this.image = (ImageView) this.findViewById(R.id.news_image);

		// getExtras is used without a null check, so the launching intent must carry extras. A
		// missing key gives null from getString.
		Bundle b = this.getIntent().getExtras();
		this.titleText.setText(b.getString("title"));
		this.timeText.setText("时间："
				+ b.getString("pubtime"));
		this.contentText.setText(b.getString("content"));
		this.url = b.getString("url");

		// Started before the listeners are attached; taps on the image do nothing until the bitmap
		// arrives.
		new CompanyDtlImageLoader(this).start();

		this.backButton.setOnClickListener(new DtlBackListener(this));
		this.mainButton.setOnClickListener(new DtlHomeListener(this));
		this.image.setOnClickListener(new DtlImageClickListener(this));		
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
