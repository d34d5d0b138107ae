/*
 * Runs a simpler calculator screen with a principal and a rate typed into two edit fields, plus a
 * help dialog, and no term picker or popup. onCreate finds the views, builds the dialog, and gives
 * this activity to each listener, filter and watcher so they can work on its package-private
 * fields and the two before-edit strings. onPause hides the keyboard and reports the pause to
 * TCAgent, and onResume reports the resume. No state is saved, so typed values are kept only as
 * far as the framework restores the edit fields itself.
 */
package com.dranevex.activity.net;

import android.content.Context;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dranevex.R;
import com.dranevex.dialog.SizedDialog;
import com.dranevex.util.BaseActivity;
import com.tendcloud.tenddata.TCAgent;

public class MonthlyActivity extends BaseActivity {
	private Button questionButton;
	
	private Button beginButton;
	
	LinearLayout layout;

	// 输入的本金
	EditText amountEdit;
	
	EditText rateEdit;
	
	// 计算后得到的利息
	TextView allInterestView;
	
	// 计算后得到的月收入
	TextView allAmountView;
	
	private LinearLayout generalLayout;
	
	// ＝＝＝＝＝＝＝＝＝＝＝＝＝ 对话框相关 ＝＝＝＝＝＝＝＝＝＝＝＝
	// 显示按键信息的对话框
	SizedDialog questionDialog;
	
	/** 对话框上的按键 关闭对话框 */
	private Button questionDialogButton;
	
	// 对话框上的文本，标题
	TextView dialogTitleView;
	
	// 对话框上的文本，文字
	TextView dialogTextView;
	// ＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝

	// ＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝
	String amountBeforeEdit = "";
	
	/**
	 * Start as empty strings rather than null, and stay reachable from the watchers and listeners
	 * built with this activity in the same package.
	 */
	String rateBeforeEdit = "";
	
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.monthly);
        
		questionButton = (Button) findViewById(R.id.seconds_question_01);
		beginButton = (Button) findViewById(R.id.seconds_begin);
		layout = (LinearLayout) findViewById(R.id.seconds_layout);
		allInterestView = (TextView) findViewById(R.id.seconds_all_interest);
		allAmountView = (TextView) findViewById(R.id.seconds_all_amt);
		amountEdit = (EditText) findViewById(R.id.seconds_01);
		rateEdit = (EditText) findViewById(R.id.seconds_02);
		generalLayout = (LinearLayout) findViewById(R.id.seconds_layout_general);
		
		// ＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝ 对话框相关初始化 ＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝
		questionDialog = new SizedDialog(this, 260, 260, R.layout.question_dialog,
				R.style.Theme_dialog);
		questionDialogButton = (Button) questionDialog
				.findViewById(R.id.question_popupWindow);
		dialogTitleView = (TextView) questionDialog
				.findViewById(R.id.dialog_title);
		dialogTextView = (TextView) questionDialog.findViewById(R.id.dialog_text);

		// ＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝
		
	
		// ＝＝＝＝＝＝＝＝＝ 监听器等注册 ＝＝＝＝＝＝＝＝＝＝＝＝＝＝
		questionDialogButton
				.setOnClickListener(new MonthlyCloseRateDialogListener(this));
		questionButton.setOnClickListener(new MonthlyRateHelpListener(this));
		
		beginButton.setOnClickListener(new MonthlyCalculateListener(this));
		
		amountEdit.addTextChangedListener(new MonthlyAmountWatcher(this));
		// A single filter instance guards both fields, so any change to its rules applies to the
		// principal and the rate alike.
		final InputFilter lengthfilter = new MonthlyDecimalFilter(this);
		amountEdit.setFilters(new InputFilter[] {lengthfilter});
		amountEdit.setOnFocusChangeListener(new MonthlyAmountFocusListener(this));
		
		rateEdit.addTextChangedListener(new MonthlyRateWatcher(this));
		rateEdit.setOnFocusChangeListener(new MonthlyRateFocusListener(this));
		rateEdit.setFilters(new InputFilter[] {lengthfilter});
		
		generalLayout.setOnClickListener(new MonthlyHideKeyboardListener(this));
		
		// ＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝
    }
    
	@Override
	protected void onPause() {
		super.onPause();
		// The amount field's window token stands for the whole activity window, so this also
		// closes a keyboard opened by the rate field.
		InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(amountEdit.getWindowToken(),
				InputMethodManager.RESULT_UNCHANGED_SHOWN);
		TCAgent.onPause(this);
	}
	@Override
	protected void onResume() {
		super.onResume();
		TCAgent.onResume(this);
	}
}
