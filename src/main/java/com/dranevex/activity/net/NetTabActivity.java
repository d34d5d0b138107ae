/*
 * Hosts the four calculator screens as tabs in one TabActivity, with a shared header holding a
 * back button, a help button and its dialog, and a clickable bottom area. onCreate sets window
 * features before the content, builds the dialog, then obtains the TabHost, which addTab needs
 * before it can be called. Each tab runs its own activity from an Intent, with the tag naming it.
 * A KeyboardLayout listener reacts to keyboard visibility changes, and analytics pause and resume
 * calls mirror the lifecycle.
 */
package com.dranevex.activity.net;

import android.app.TabActivity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TabHost;
import android.widget.TextView;

import com.dranevex.R;
import com.dranevex.dialog.SizedDialog;
import com.dranevex.util.KeyboardLayout;
import com.tendcloud.tenddata.TCAgent;

/**
 * 有TabHost的Activity
 */
@SuppressWarnings("deprecation")
public class NetTabActivity extends TabActivity {

	private TabHost tabHost;

	ImageView tabImage;

	private Button backButton;

	// 网0布局
	LinearLayout bottomLayout;

	// 网0按键
	private Button questionButton;
	
	// ＝＝＝＝＝＝＝＝＝＝＝＝＝ 对话框相关 ＝＝＝＝＝＝＝＝＝＝＝＝
	// 对话框上的文本，标题
	TextView dialogTitleView;
	
	// 对话框上的文本，文字
	TextView dialogTextView;
	
	/** 对话框上的按键 关闭对话框 */
	private Button questionDialogButton;
	
	// 显示按键信息的对话框
	SizedDialog questionDialog;
	
	// ＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝
	
	private KeyboardLayout keyboardLayout;

	/**
	 * Inflates a fresh indicator view on each call, since one View can only have one parent and so
	 * cannot be shared between tabs.
	 */
	private void addTab(String tag, Intent intent) {
		View tabIndicator = LayoutInflater.from(tabHost.getContext()).inflate(
				R.layout.tab, null);
		TabHost.TabSpec tabSpec = tabHost.newTabSpec(tag)
				.setIndicator(tabIndicator).setContent(intent);
		tabHost.addTab(tabSpec);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Window features must be requested before setContentView, or the framework throws an
		// AndroidRuntimeException.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setTheme(android.R.style.Theme_Translucent_NoTitleBar);
		setContentView(R.layout.netmaintabs);

		// 初始化控件

		questionButton = (Button) findViewById(R.id.net_question);
		// ＝＝＝＝＝＝＝＝＝＝ 对话框相关 ＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝
		questionDialog = new SizedDialog(this, 260, 260, R.layout.question_dialog,
				R.style.Theme_dialog);
		questionDialogButton = (Button) questionDialog
				.findViewById(R.id.question_popupWindow);
		dialogTitleView = (TextView) questionDialog
				.findViewById(R.id.dialog_title);
		dialogTextView = (TextView) questionDialog.findViewById(R.id.dialog_text);

		bottomLayout = (LinearLayout) findViewById(R.id.bottom);

		bottomLayout.setOnClickListener(new OpenTrainClickListener(this));

		// 设置网0弹出窗口监听
		questionButton
				.setOnClickListener(new ShowInfoDialogClickListener(this));

		// 关闭网0弹出窗口监听
		questionDialogButton.setOnClickListener(new DismissDialogClickListener(this));

		// ＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝
		tabHost = getTabHost();

		Window window = getWindow();
		// ADJUST_RESIZE shrinks the layout when the keyboard opens, which gives the KeyboardLayout
		// a size change to observe, and STATE_HIDDEN keeps the keyboard closed when the screen
		// opens.
		window.setSoftInputMode(android.view.WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
				| android.view.WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
		tabImage = (ImageView) findViewById(R.id.tab_img);
		backButton = (Button) findViewById(R.id.net_back);
		
		// Layout发生变化时的监听
		keyboardLayout = (KeyboardLayout) findViewById(R.id.key_layout);
		keyboardLayout.setOnKeyboardStateListener(new VisibilityCallbackListener(this));

		// The tabs are indexed in the order they are added, from 0 for normal to 3 for monthly,
		// and the tag strings are what the tab change listener receives.
		addTab("normal", new Intent(this, NormalActivity.class));
		addTab("seconds", new Intent(this, SecondsActivity.class));
		addTab("day", new Intent(this, DayActivity.class));
		addTab("monthly", new Intent(this,MonthlyActivity.class));

		// ＝＝＝＝＝＝＝＝＝＝＝＝ 按键监听 ＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝

		// 返回按键
		backButton.setOnClickListener(new FinishClickListener(this));
		
		// 页面切换监听
		tabHost.setOnTabChangedListener(new TabChangeListener(this));
		// ＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝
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
