/*
 * Detail screen that shows the totals and term passed in its Intent extras and binds detailList to
 * a NormalListAdapter. onCreate reads "general_list" into generalList and formats the four amounts
 * with NumberFormatUtil. It also builds the term line as HTML and hides the reward row when the
 * reward is small. The back button, main button and bottom area each get their own listener.
 */
package com.dranevex.activity.net;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dranevex.R;
import com.dranevex.util.BaseActivity;
import com.dranevex.util.NumberFormatUtil;
import com.tendcloud.tenddata.TCAgent;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 
 * 等额本息、等额本金详情
 * 
 * */

public class NormalDtlActivity extends BaseActivity {
	 private ListView detailList;
	 private NormalListAdapter detailAdapter = null;
	 /**
	  * Starts as an empty list, so it is not null when the extra is missing.
	  */
	 ArrayList generalList = new ArrayList();
	 
	 private TextView  allPrincipalText,allTimeText,allInterestText,rewardText,allAmtText;
	 private Button backButton,mainButton;
	 private LinearLayout bottomLayout;
	 
	 private RelativeLayout rewardLayout;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.normal_dtl);
		
		backButton = (Button)findViewById(R.id.normal_dtl_back); 
		mainButton = (Button)findViewById(R.id.normal_dtl_main); 
		allAmtText = (TextView)findViewById(R.id.normal_dtl_all_amt);
		allInterestText = (TextView)findViewById(R.id.normal_dtl_all_interest);
		rewardText = (TextView)findViewById(R.id.normal_dtl_reward);
		allPrincipalText = (TextView)findViewById(R.id.normal_dtl_all_pricant);
		allTimeText = (TextView)findViewById(R.id.normal_dtl_all_time);
		rewardLayout = (RelativeLayout)findViewById(R.id.reward_layout);
		detailList = (ListView)findViewById(R.id.normal_dtl_listview);
		bottomLayout = (LinearLayout)findViewById(R.id.bottom);
		
		bottomLayout.setOnClickListener(new OpenTrainListener(NormalDtlActivity.this));
		
		detailAdapter = new NormalListAdapter(NormalDtlActivity.this,this,detailList);
		detailList.setAdapter(detailAdapter);
		
		Intent intent = getIntent();  
		
		// A missing extra keeps the empty list; a present one must be an ArrayList or the cast
		// throws.
		Serializable temp= intent.getSerializableExtra("general_list");
		if ( temp != null)
			generalList = (ArrayList)temp;
		
		
		// Missing amount extras default to 0.
		allAmtText.setText(NumberFormatUtil.formatAmount(String.valueOf(intent.getDoubleExtra("all_amt", 0))));
		allInterestText.setText(NumberFormatUtil.formatAmount(String.valueOf(intent.getDoubleExtra("all_interest", 0))));
		rewardText.setText(NumberFormatUtil.formatAmount(String.valueOf(intent.getDoubleExtra("reward", 0))));
		allPrincipalText.setText(NumberFormatUtil.formatAmount(String.valueOf(intent.getDoubleExtra("s", 0))));
		// The "pm" extra fills both the highlighted period count and the month count; if it is
		// missing, string concatenation writes "null".
		String text = "<font color= '#f98800'>" + intent.getStringExtra("pm")+ "</font> 期（"+intent.getStringExtra("pm")+"月）";
		allTimeText.setText(Html.fromHtml(text));
		
		// The reward row is hidden when the reward is below 0.01, including when the extra is
		// absent.
		if(intent.getDoubleExtra("reward", 0) < 0.01){
			rewardLayout.setVisibility(View.GONE);
		}
		
		backButton.setOnClickListener(new CloseDetailListener(NormalDtlActivity.this));
		mainButton.setOnClickListener(new OpenMainListener(NormalDtlActivity.this));
	}
	
	@Override
	protected void onPause(){
		super.onPause();
		TCAgent.onPause(this);
	}
	
	@Override
	protected void onResume(){
		super.onResume();
		TCAgent.onResume(this);
	}
}
