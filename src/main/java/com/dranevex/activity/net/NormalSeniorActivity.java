/*
 * Options screen for the repayment type and the reward ratio, which takes its starting state from
 * the "normaldata" preferences. onCreate marks the stored type with one of three check images and
 * fills the reward field from the stored reward. It then wires the help dialogs, the three type
 * rows, the reward field's watcher, focus listener and filter, and a tap on the background to
 * separate listener classes.
 */
package com.dranevex.activity.net;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dranevex.R;
import com.dranevex.dialog.SizedDialog;
import com.dranevex.util.BaseActivity;

/**
 * 
 * 等额本息、等额本金高级选项
 * 
 * */
public class NormalSeniorActivity extends BaseActivity {
	 private RelativeLayout senior01Layout,senior02Layout,senior03Layout;
	 ImageView senior01Pic,senior02Pic,senior03Pic;
	 EditText rewardEdit;
	 
	 /**
	  * Two help dialogs, each 260 by 260; the question dialog's title and body views are kept in
	  * fields.
	  */
	 SizedDialog questionDialog,normalDialog;
	 private Button popupButton,normalPopupButton,backButton,mainButton;
	 private Button questionButton1,questionButton2;
	 SharedPreferences preferences;
	 TextView dialogTitleText,dialogBodyText;
	 private LinearLayout seniorLayout;
		
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.normal_senior);
		
		backButton = (Button)findViewById(R.id.normal_senior_back); 
		mainButton = (Button)findViewById(R.id.senior_main); 
		questionButton1 = (Button)findViewById(R.id.senior_question_01);
		questionButton2 = (Button)findViewById(R.id.senior_question_02);
		
		senior01Layout = (RelativeLayout)findViewById(R.id.senior_01);
		senior02Layout = (RelativeLayout)findViewById(R.id.senior_02);
		senior03Layout = (RelativeLayout)findViewById(R.id.senior_03);
		
		senior01Pic = (ImageView)findViewById(R.id.senior_01_pic);
		senior02Pic = (ImageView)findViewById(R.id.senior_02_pic);
		senior03Pic = (ImageView)findViewById(R.id.senior_03_pic);
		rewardEdit = (EditText)findViewById(R.id.senior_reward);
		seniorLayout = (LinearLayout)findViewById(R.id.normal_senior_layout);
		
		
		questionDialog = new SizedDialog(this,260,260,R.layout.question_dialog,R.style.Theme_dialog);
		
		popupButton = (Button)questionDialog.findViewById(R.id.question_popupWindow);
		dialogTitleText= (TextView)questionDialog.findViewById(R.id.dialog_title);
		dialogBodyText= (TextView)questionDialog.findViewById(R.id.dialog_text);
		
		normalDialog = new SizedDialog(this,260,260,R.layout.normal_dialog,R.style.Theme_dialog);
		normalPopupButton = (Button)normalDialog.findViewById(R.id.normal_question_popupWindow);
		
		// Private preferences file read here under the keys "repayment" and "reward".
		preferences = getSharedPreferences("normaldata", MODE_PRIVATE);

		String repaymentString = preferences.getString("repayment", null);
		String rewardString = preferences.getString("reward", null);
		
		
		// A missing type counts as "1", and "2" and "3" select the other rows. Any other stored
		// value leaves all three images as the layout sets them.
		if ( repaymentString==null || repaymentString.equals("1")) {
			senior01Pic.setVisibility(View.VISIBLE);
			senior02Pic.setVisibility(View.INVISIBLE);
			senior03Pic.setVisibility(View.INVISIBLE);
		} else if ( repaymentString.equals("2")){
			senior01Pic.setVisibility(View.INVISIBLE);
			senior02Pic.setVisibility(View.VISIBLE);
			senior03Pic.setVisibility(View.INVISIBLE);
		}else if (repaymentString.equals("3")){
			senior01Pic.setVisibility(View.INVISIBLE);
			senior02Pic.setVisibility(View.INVISIBLE);
			senior03Pic.setVisibility(View.VISIBLE);	
		}
		
		// The reward field keeps its layout text when nothing is stored.
		if ( rewardString != null)
			rewardEdit.setText(rewardString);
		
		backButton.setOnClickListener(new CloseSeniorListener(NormalSeniorActivity.this));
		
		mainButton.setOnClickListener(new OpenMainListener(NormalSeniorActivity.this));
		
		questionButton1.setOnClickListener(new ShowRewardPopupListener(NormalSeniorActivity.this));
		
		normalPopupButton.setOnClickListener(new DismissRewardPopupListener(NormalSeniorActivity.this));
		
		questionButton2.setOnClickListener(new ShowRewardRatioListener(NormalSeniorActivity.this));
		
		popupButton.setOnClickListener(new DismissRewardRatioListener(NormalSeniorActivity.this));
		
		senior01Layout.setOnClickListener(new SelectRepayTypeOneListener(NormalSeniorActivity.this));
		senior02Layout.setOnClickListener(new SelectRepayTypeTwoListener(NormalSeniorActivity.this));
		senior03Layout.setOnClickListener(new SelectRepayTypeThreeListener(NormalSeniorActivity.this));
		
		// The watcher, focus listener and filter are attached only after setText above, so the
		// stored reward loads without passing through any of them.
		DecimalInputFilter filter = new DecimalInputFilter(NormalSeniorActivity.this);
		
		rewardEdit.addTextChangedListener(new MaxValueWatcher(NormalSeniorActivity.this));
		
		rewardEdit.setOnFocusChangeListener(new RewardFocusListener(NormalSeniorActivity.this));
		
		rewardEdit.setFilters(new InputFilter[] { filter });
		
		seniorLayout.setOnClickListener(new HideKeyboardListener(NormalSeniorActivity.this));
	}
	
	@Override
	protected void onPause(){
		super.onPause();

		// Clearing focus fires the reward field's focus-change listener if the field held focus,
		// so its lose-focus handling runs before the screen is left.
		rewardEdit.clearFocus();

	}
}
