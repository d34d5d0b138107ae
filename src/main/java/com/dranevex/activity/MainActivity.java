package com.dranevex.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.dranevex.R;
import com.dranevex.dialog.SizedDialog;
import com.dranevex.util.AppUtils;
import com.dranevex.util.BaseActivity;
import com.dranevex.util.UpdateChecker;
import com.tendcloud.tenddata.TCAgent;

public class MainActivity extends BaseActivity
{
	
	private ImageButton mainButton1;
	private ImageButton mainButton2;
	private ImageButton mainButton3;
	private ImageButton mainButton4;
	private ImageButton mainButton5;
	private ImageButton titleButton2;
	private ImageView logoImage;
	private String version=null;
	private String apkPath=null;
	private String dataPath;
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
    	super.onCreate(savedInstanceState);
        setContentView(R.layout.main);
        
        mainButton1=(ImageButton)findViewById(R.id.main_01);
        mainButton2=(ImageButton)findViewById(R.id.main_02);
        mainButton3=(ImageButton)findViewById(R.id.main_03);
        mainButton4=(ImageButton)findViewById(R.id.main_04);
        mainButton5=(ImageButton)findViewById(R.id.main_05);
        titleButton2=(ImageButton)findViewById(R.id.titme_main_02);
        logoImage=(ImageView) findViewById(R.id.main_logo);
        
        Intent intent = this.getIntent();
        version = intent.getStringExtra("version");
        apkPath = intent.getStringExtra("apk_path");
        try 
        {
			dataPath = AppUtils.getDataPath(this);
		} 
        catch (Exception e) 
        {
			e.printStackTrace();
		}
        new UpdateChecker(MainActivity.this).promptInstall(version, apkPath ,dataPath);
        
        logoImage.setOnClickListener(new MainQuestionClickListener(MainActivity.this));       
        mainButton1.setOnClickListener(new MainGeneralClickListener(MainActivity.this));
        mainButton2.setOnClickListener(new MainRatingClickListener( MainActivity.this));
        mainButton3.setOnClickListener(new MainNetClickListener(MainActivity.this));
        mainButton4.setOnClickListener(new MainTrainClickListener(MainActivity.this));
        mainButton5.setOnClickListener(new MainHousingClickListener(MainActivity.this));
        titleButton2.setOnClickListener(new MainSettingsClickListener(MainActivity.this));
    }

    @Override
	public boolean onKeyDown(int keyCode, KeyEvent event){
		if( keyCode == KeyEvent.KEYCODE_BACK){
			SizedDialog dialog = new SizedDialog(this,260,150,R.layout.dialog_builder,R.style.new_dialog);
			
			dialog.show();
			TextView tv = (TextView) dialog.findViewById(R.id.dialog_builder_title);
			Button ok = (Button) dialog.findViewById(R.id.dialog_ok_btn);
			Button cancel  = (Button) dialog.findViewById(R.id.dialog_cancel_btn);
			tv.setText("确定要退出吗？");
			ok.setOnClickListener(new MainBroadcastClickListener(MainActivity.this,dialog));
			cancel.setOnClickListener(new MainExitCancelListener(MainActivity.this,dialog));
			return true;
		}
		else{
			return super.onKeyDown(keyCode, event);
		}
		
	}
    @Override
	protected void onPause() {
		super.onPause();
		TCAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		TCAgent.onResume(this);
	}
}
