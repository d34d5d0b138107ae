/*
 * Static about screen: onCreate inflates the about layout and gives the bottom bar, back and home
 * buttons click listeners built with this activity. It also writes fixed introductory text into
 * the first text view. onPause and onResume pass each lifecycle change on to TCAgent after the
 * superclass call.
 */
package com.dranevex.activity;

import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dranevex.R;
import com.dranevex.util.BaseActivity;
import com.tendcloud.tenddata.TCAgent;

public class AboutActivity extends BaseActivity
{
  private Button backButton;
  private Button mainButton;
  private TextView aboutText;
  private TextView contactText;
  private LinearLayout bottomLayout;

  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.about);
    this.backButton = ((Button)findViewById(R.id.about_back));
    this.mainButton = ((Button)findViewById(R.id.about_main));
    this.aboutText = ((TextView)findViewById(R.id.about_01));
    this.contactText = ((TextView)findViewById(R.id.about_02));
    this.bottomLayout = ((LinearLayout)findViewById(R.id.bottom));
    this.bottomLayout.setOnClickListener(new AboutTrainClickListener(this));
    this.backButton.setOnClickListener(new AboutBackClickListener(this));
    this.mainButton.setOnClickListener(new AboutHomeClickListener(this));
    this.aboutText.setText("贷款助手为有贷款和理财需求的智能手机用户提供贴心的服务。贷款助手不但提供专业的计算器、信用测评等工具功能，贷款助手还将根据您的需求推荐行业内最优质专业的服务平台及产品供您参考。\n\n软件版本：1.1.0\n客服电话：010-12345678（周一~周五 10:00-18:00）\nQQ群：123456789");
  }

  protected void onPause()
  {
    super.onPause();
    // Paired with TCAgent.onResume in onResume, so every resume passed on for this screen is
    // matched by a pause.
    TCAgent.onPause(this);
  }

  protected void onResume()
  {
    super.onResume();
    TCAgent.onResume(this);
  }
}
