/*
 * Static partnership screen: onCreate inflates the cooper layout and attaches click listeners
 * built with this activity to the bottom bar, back and home buttons. It sets fixed text in code.
 * onPause and onResume forward each lifecycle change to TCAgent after the superclass call.
 */
package com.dranevex.activity;

import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dranevex.R;
import com.dranevex.util.BaseActivity;
import com.tendcloud.tenddata.TCAgent;

public class CooperActivity extends BaseActivity
{
  private Button backButton;
  private Button mainButton;
  private TextView cooperText;
  private LinearLayout bottomLayout;

  protected void onCreate(Bundle bundle)
  {
    super.onCreate(bundle);
    setContentView(R.layout.cooper);
    this.backButton = ((Button)findViewById(R.id.cooper_back));
    this.mainButton = ((Button)findViewById(R.id.cooper_main));
    this.cooperText = ((TextView)findViewById(R.id.cooper_text));
    this.bottomLayout = ((LinearLayout)findViewById(R.id.bottom));
    this.bottomLayout.setOnClickListener(new CooperTrainClickListener(this));
    this.backButton.setOnClickListener(new CooperBackClickListener(this));
    this.mainButton.setOnClickListener(new CooperHomeClickListener(this));
    // The text is two concatenated literals; the leading spaces and blank lines give paragraph
    // indent and spacing because the text view receives it as one string.
    this.cooperText.setText("        贷款助手是一款第三方的服务信息平台，欢迎更多的借款投资服务机构加盟展示优质产品，"+ 
    		" 提供个性化的服务。\n\n        商务联系电话：010-12345678\n        联系人：王经理");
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
}
