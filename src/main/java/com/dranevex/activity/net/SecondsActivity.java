/*
 * Calculator screen with an amount field, a rate field, a start button and one help dialog.
 * onCreate binds the views and hands each click, text change and focus change to its own listener
 * class, which receives this activity. It also gives both fields one shared input filter.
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

/**
 * 
 * 秒还计算器
 * 
 * */
public class SecondsActivity extends BaseActivity {
	LinearLayout secondsLayout;
	private Button questionButton1,beginButton;
	TextView dialogTitleText,dialogBodyText;
	TextView allInterestText,allAmtText;
	/**
	 * Help dialog built 260 by 260; its button, title and body views are looked up once in
	 * onCreate and kept in fields.
	 */
	SizedDialog questionDialog;
	private Button popupButton;
	EditText amountEdit,rateEdit;
	String amountInput="",rateInput="";
	
	private LinearLayout generalLayout;
	
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.seconds);
		
		questionButton1 = (Button)findViewById(R.id.seconds_question_01);
		beginButton = (Button)findViewById(R.id.seconds_begin);
		
		secondsLayout = (LinearLayout)findViewById(R.id.seconds_layout);
		allInterestText = (TextView)findViewById(R.id.seconds_all_interest);
		allAmtText = (TextView)findViewById(R.id.seconds_all_amt);
		
		amountEdit = (EditText)findViewById(R.id.seconds_01);
		rateEdit = (EditText)findViewById(R.id.seconds_02);
		
		generalLayout = (LinearLayout)findViewById(R.id.seconds_layout_general);
		
		questionDialog = new SizedDialog(this,260,260,R.layout.question_dialog,R.style.Theme_dialog);
		
		popupButton = (Button)questionDialog.findViewById(R.id.question_popupWindow);
		dialogTitleText= (TextView)questionDialog.findViewById(R.id.dialog_title);
		dialogBodyText= (TextView)questionDialog.findViewById(R.id.dialog_text);
		
		
		popupButton.setOnClickListener(new DismissSecondsHelpListener(SecondsActivity.this));
		questionButton1.setOnClickListener(new SecondsInterestHelpListener(SecondsActivity.this));
		beginButton.setOnClickListener(new CalculateSecondsListener(SecondsActivity.this));
		
		amountEdit.addTextChangedListener(new SecondsTextWatcher(SecondsActivity.this));
		// One filter instance is shared by the amount and rate fields, so both accept input by the
		// same rule.
		SecondsDecimalFilter filter = new SecondsDecimalFilter(SecondsActivity.this);
		
		amountEdit.setFilters(new InputFilter[] { filter });
		
		amountEdit.setOnFocusChangeListener(new SecondsAmountFocusListener(SecondsActivity.this));
		
		rateEdit.addTextChangedListener(new SecondsRateWatcher(SecondsActivity.this));
		
		rateEdit.setOnFocusChangeListener(new SecondsRateFocusListener(SecondsActivity.this));
		
		rateEdit.setFilters(new InputFilter[] { filter });
		
		// Tapping the background layout goes to its own listener.
		generalLayout.setOnClickListener(new SecondsHideKeyboardListener(SecondsActivity.this));
	}
	
	
	@Override
	protected void onPause(){
		super.onPause();
		// On pause the keyboard is hidden through the amount field's window token, then the pause
		// is reported to TCAgent to pair with the call in onResume.
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE); 
		imm.hideSoftInputFromWindow(amountEdit.getWindowToken(), 0); 
		TCAgent.onPause(this);
	}
	
	@Override
	protected void onResume(){
		super.onResume();
		TCAgent.onResume(this);
	}
}
