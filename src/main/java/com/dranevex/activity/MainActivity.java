/*
 * Home screen. It binds the five menu buttons, the settings button and the logo to their click
 * listeners. On creation it passes the version and APK path from its launch intent, plus the app
 * data path, to UpdateChecker.promptInstall. Pressing back opens a confirm dialog instead of
 * leaving; its OK and cancel buttons get MainBroadcastClickListener and MainExitCancelListener.
 * onPause and onResume report to TCAgent after the superclass call.
 */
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
	
	private ImageButton generalButton;
	private ImageButton ratingButton;
	private ImageButton netButton;
	private ImageButton trainButton;
	private ImageButton housingButton;
	private ImageButton settingsButton;
	private ImageView logoImage;
	/**
	 * Both stay null when the launching intent lacks the "version" or "apk_path" extra, and they
	 * are passed to promptInstall as they are.
	 */
	private String version=null;
	private String apkPath=null;
	/**
	 * Stays null if getDataPath throws, because the exception is only printed before promptInstall
	 * runs.
	 */
	private String dataPath;
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
    	super.onCreate(savedInstanceState);
        setContentView(R.layout.main);
        
        generalButton=(ImageButton)findViewById(R.id.main_01);
        ratingButton=(ImageButton)findViewById(R.id.main_02);
        netButton=(ImageButton)findViewById(R.id.main_03);
        trainButton=(ImageButton)findViewById(R.id.main_04);
        housingButton=(ImageButton)findViewById(R.id.main_05);
        settingsButton=(ImageButton)findViewById(R.id.titme_main_02);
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
        // Called from onCreate, so the prompt logic runs again whenever the activity is created
        // anew, for example after a configuration change.
        new UpdateChecker(MainActivity.this).promptInstall(version, apkPath ,dataPath);
        
        // The logo acts as the entry to the feedback flow through MainQuestionClickListener; each
        // listener gets this activity so it can start screens from it.
        logoImage.setOnClickListener(new MainQuestionClickListener(MainActivity.this));       
        generalButton.setOnClickListener(new MainGeneralClickListener(MainActivity.this));
        ratingButton.setOnClickListener(new MainRatingClickListener( MainActivity.this));
        netButton.setOnClickListener(new MainNetClickListener(MainActivity.this));
        trainButton.setOnClickListener(new MainTrainClickListener(MainActivity.this));
        housingButton.setOnClickListener(new MainHousingClickListener(MainActivity.this));
        settingsButton.setOnClickListener(new MainSettingsClickListener(MainActivity.this));
    }

    @Override
	public boolean onKeyDown(int keyCode, KeyEvent event){
		// Returning true consumes the back key, so the activity is not finished here. Every other
		// key falls through to the default handling.
		if( keyCode == KeyEvent.KEYCODE_BACK){
			SizedDialog dialog = new SizedDialog(this,260,150,R.layout.dialog_builder,R.style.new_dialog);
			
			// The title and buttons are looked up through the dialog after show(), then wired to
			// this dialog instance.
			dialog.show();
			TextView tv = (TextView) dialog.findViewById(R.id.dialog_builder_title);
			Button ok = (Button) dialog.findViewById(R.id.dialog_ok_btn);
			Button cancel  = (Button) dialog.findViewById(R.id.dialog_cancel_btn);
			tv.setText("确定要退出吗？");
			// The same dialog is handed to both listeners so either can dismiss it.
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
