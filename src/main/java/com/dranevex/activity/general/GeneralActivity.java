/*
 * Runs the general loan calculator's main screen. It binds the views and attaches package
 * listeners, keeps the loan term in three text views fed by a wheel picker in a bottom popup, and
 * computes equal-installment or equal-principal results. The listeners read and write its
 * package-private fields directly, so inputs, popup, saved term texts, schedules and totals are
 * shared state. calculateRepayment builds one map per month, keyed by month_repay,
 * genteral_list_amt, genteral_list_interest and repay_amt, the same keys ScheduleAdapter reads.
 * The year, month and term texts survive recreation through the saved-state bundle.
 */
package com.dranevex.activity.general;

import android.os.Bundle;
import android.text.InputFilter;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.dranevex.R;
import com.dranevex.dialog.SizedDialog;
import com.dranevex.util.BaseActivity;
import com.dranevex.util.NumberFormatUtil;
import com.dranevex.wheelview.TimePickerWheel;
import com.tendcloud.tenddata.TCAgent;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 功能：通用计算器主界面
 */

public class GeneralActivity extends BaseActivity{
	/**
	 * Wraps the time dialog layout as the popup content; its in and out animations play when
	 * ShowPopupListener calls showNext.
	 */
	ViewFlipper flipper;
	/**
	 * Per-month maps from the latest equal-installment run, rebuilt on each run;
	 * equalPrincipalSchedule below holds the equal-principal rows.
	 */
	ArrayList monthlySchedule;
	TimePickerWheel wheelPicker;
	PopupWindow timePopup;
	/**
	 * Year, month and term texts captured by ShowPopupListener when the popup opens; onKeyDown
	 * puts them back if the popup is closed with the back key.
	 */
	String savedYear;
	DisplayMetrics metrics;
	String savedMonth;
	String savedTerm;
	private Button sureButton;
	private Button cancelButton;
	TextView yearText;
	TextView monthText;
	TextView termText;
	Button firstModeButton;
	Button secondModeButton;
	EditText amountInput;
	EditText rateInput;
	LinearLayout resultLayoutA;
	LinearLayout resultLayoutB;
	SizedDialog questionDialog;
	TextView dialogTitle;
	TextView dialogText;
	ArrayList equalPrincipalSchedule;
	/**
	 * Chooses the branch in calculateRepayment; the screen starts in equal-installment mode.
	 */
	boolean isEqualInstallment=true;
	private double monthlyPayment=0;
	/**
	 * Totals from the latest run, in whichever mode ran last.
	 */
	double totalPayment=0;
	double totalInterest=0;
	private LinearLayout bottomBar;
	private TextView monthlyAmountText;
	private TextView totalAmountText;
	private TextView totalInterestText;
	private Button backButton;
	private Button questionButton;
	private Button questionButton2;
	private Button questionButton3;
	private Button popupQuestionButton;
	private Button calculateButton;
	private TextView equalPrincipalInterestText;
	private TextView equalPrincipalTotalText;
	private RelativeLayout termLayout;
	private RelativeLayout detailLayout1;
	private RelativeLayout detailLayout2;
	private View timePickerView;
	private LinearLayout layoutGeneral;
	String amountText="";
	String previousRate="";
	
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.general);
	
		backButton=(Button)findViewById(R.id.general_back);
		termLayout=(RelativeLayout) findViewById(R.id.general_01);
		yearText=(TextView) findViewById(R.id.general_02);
		monthText=(TextView) findViewById(R.id.general_03);
		termText=(TextView) findViewById(R.id.general_04);
		firstModeButton=(Button) findViewById(R.id.btn_01);
		secondModeButton=(Button) findViewById(R.id.btn_02);
		amountInput=(EditText) findViewById(R.id.general_05);
		rateInput=(EditText) findViewById(R.id.general_06);
		calculateButton=(Button) findViewById(R.id.begin);      			
		monthlyAmountText=(TextView) findViewById(R.id.monthly_amt);
		totalAmountText=(TextView) findViewById(R.id.all_amt);
		totalInterestText=(TextView) findViewById(R.id.all_interest);
		equalPrincipalInterestText=(TextView) findViewById(R.id.all_interest_01);
		equalPrincipalTotalText=(TextView) findViewById(R.id.all_amt_01);
		resultLayoutA=(LinearLayout) findViewById(R.id.layout_01);
		resultLayoutB=(LinearLayout) findViewById(R.id.layout_02);
		detailLayout1=(RelativeLayout)findViewById(R.id.dtl_01);
		detailLayout2=(RelativeLayout)findViewById(R.id.dtl_02);
		questionButton=(Button)findViewById(R.id.general_question);
		questionButton2=(Button)findViewById(R.id.question_02);
		questionButton3=(Button)findViewById(R.id.question_03);
		layoutGeneral=(LinearLayout)findViewById(R.id.layout_general);
		bottomBar=(LinearLayout)findViewById(R.id.bottom);
		// The bottom bar opens TrainActivity.
		bottomBar.setOnClickListener(new TrainNavigateListener(this));
		//如果savedInstanceState不等于null，则使用savedInstanceState保存的年月信息
		if (savedInstanceState!=null){
			String y=savedInstanceState.getString("general_02");
			if(y!=null&&!y.equals("")){
				yearText.setText(y);
			}
			String m=savedInstanceState.getString("general_03");
			if(m!=null&&!m.equals("")){
				monthText.setText(m);
			}
			String term=savedInstanceState.getString("general_04");
			if(term!=null&&!term.equals("")){
				termText.setText(term);
			}
		}
		// 信息弹出窗口的布局大小适配
		questionDialog=new SizedDialog(this, 260, 260, R.layout.question_dialog, R.style.Theme_dialog);
		popupQuestionButton=(Button)questionDialog.findViewById(R.id.question_popupWindow);
		dialogTitle=(TextView) questionDialog.findViewById(R.id.dialog_title);
		dialogText=(TextView) questionDialog.findViewById(R.id.dialog_text);	
		popupQuestionButton.setOnClickListener(new DismissQuestionDialogListener(this));
		// 初始化时间浮窗
		flipper = new ViewFlipper(this);
		flipper.setInAnimation(AnimationUtils.loadAnimation(this, R.anim.dialog_enter));
		flipper.setOutAnimation(AnimationUtils.loadAnimation(this,R.anim.dialog_exit));
		View view = getLayoutInflater().inflate(R.layout.timedialog, null);
		flipper.addView(view);
		flipper.setFlipInterval(6000);
		// 时间浮窗布局大小适配
		metrics=getResources().getDisplayMetrics();		
		// A display exactly 1280 pixels tall gets a popup a third of its height, others half;
		// ShowPopupListener resizes it again on every opening.
		if(metrics.heightPixels==1280){
			timePopup = new PopupWindow(flipper, metrics.widthPixels, metrics.heightPixels / 3);
		}else{
			timePopup = new PopupWindow(flipper, metrics.widthPixels, metrics.heightPixels / 2);
		}
		// 获取浮窗两个按钮
		sureButton = (Button) view.findViewById(R.id.buttonsure);
		cancelButton = (Button) view.findViewById(R.id.buttoncancle);
		timePickerView=view.findViewById(R.id.timePicker1);
		// 初始化滚轮，并传入三个TextView
		wheelPicker = new TimePickerWheel(timePickerView,metrics);
		wheelPicker.bindTextViews(yearText, monthText, termText);
		sureButton.setOnClickListener(new YearMonthChangeListener(this));
		cancelButton.setOnClickListener(new RestoreInputClickListener(this));
		questionButton.setOnClickListener(new GeneralCalcHelpClickListener(this));
		questionButton2.setOnClickListener(new EqualInterestHelpClickListener(this));
		questionButton3.setOnClickListener(new AnnualRateHelpClickListener(this));
		detailLayout1.setOnClickListener(new EqualInterestDetailClickListener(this));
		detailLayout2.setOnClickListener(new EqualPrincipalDetailClickListener(this));
		backButton.setOnClickListener(new MainNavigateListener(this));									
		termLayout.setOnClickListener(new ShowPopupListener(this));	
		calculateButton.setOnClickListener(new CalculateClickListener(this));
		firstModeButton.setOnClickListener(new EqualInterestTabClickListener(this));
		secondModeButton.setOnClickListener(new EqualPrincipalTabClickListener(this));
		amountInput.addTextChangedListener(new AmountTextWatcher(this));
		// One filter instance serves both the amount and the rate input.
		DecimalInputFilter inputFilter=new DecimalInputFilter(this);
		amountInput.setFilters(new InputFilter[]{inputFilter});
		amountInput.setOnFocusChangeListener(new AmountFocusChangeListener(this));
	    rateInput.addTextChangedListener(new RateTextWatcher(this));
	    rateInput.setOnFocusChangeListener(new RateFocusChangeListener(this));
	    rateInput.setFilters(new InputFilter[]{inputFilter});
	}
	
	/**
	 * While the term popup is open, back only closes it and undoes wheel changes; otherwise the
	 * key gets default handling.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {	    	
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if(timePopup.isShowing()){
				timePopup.dismiss();	
				//当玩家不点击确认按钮的情况下，点手机返回键退出滚轮的时候，用之前保存的年、月信息恢复界面
				if(savedYear!=null){
					yearText.setText(savedYear);
				}if(savedMonth!=null){
					monthText.setText(savedMonth);
				}if(savedTerm!=null) {
					termText.setText(savedTerm);
				}
				//重新用之前保存的信息设置滚轮的位置
				if(savedYear!=null&&savedMonth!=null){		    		
					// Unparseable snapshots leave the wheel where it is; the texts themselves were
					// already restored above.
					try{
						Integer year=Integer.parseInt(savedYear);
						Integer month=Integer.parseInt(savedMonth);
						wheelPicker.setTerm(year, month);
					}
					catch(Exception e){
						
					}
				}
				// Consuming the key keeps the activity open when only the popup was being closed.
				return true;	
			} 				
		}
		return super.onKeyDown(keyCode, event);
	}	
	
	/**
	 * Computes results for the current mode and fills the matching schedule list and total fields.
	 * It writes the totals into the visible result views and shows that mode's result layout. It
	 * expects annualRatio as a fraction (0.05 for 5%) and month as the number of monthly payments.
	 */
	public final void calculateRepayment(Integer month,Double amount,Double annualRatio){
		// 计算等额本息
		if(isEqualInstallment){
			TCAgent.onEvent(this,"通用贷款计算器-等额本息计算");
			Integer monthInt=0;
			// A zero term becomes 1 for the payment math so it doesn't divide by zero; the
			// schedule loop below still counts to month, so it adds no rows then.
			if(month==0){
				 monthInt=1;
			}else{
				monthInt=month;}
			// 计算月供
			if(annualRatio-0.00000>0.00001){
				monthlyPayment=(amount*(annualRatio/12)*Math.pow((1+annualRatio/12), monthInt))/(Math.pow((1+annualRatio/12), monthInt)-1);
			}else{			
				monthlyPayment=amount/monthInt;				
				}			
			// 计算还款总额和总利息
			totalPayment=monthlyPayment*monthInt;
			totalInterest=totalPayment-amount;
			totalPayment=Math.abs(totalPayment);
			totalInterest=Math.abs(totalInterest);		
			// 循环生成每个月还款的Map并存入ArrayList供明细活动调用
			double a=amount;
			// 循环中需要用到原始本金amount，所以将原始本金复制给a，循环中只需要用到a
			double b=amount;
			double c=annualRatio;
			monthlySchedule=new ArrayList();		
			// Each row charges interest on the balance left after the previous row; in the example
			// row 1 has interest 120.00, principal 946.19 and balance 11053.81.
			for(int i=0;i<month;i++){
				HashMap map=new HashMap();
				// e为每月产生的利息
				double e=a*(c/12);
				// d为每月产生的本金
				double d=monthlyPayment-e;
				// 原始本金-每月产生的本金，即为每月剩余未还款的金额
				a=a-d;							
				map.put("month_repay", String.format("%.2f",monthlyPayment));		
				map.put("genteral_list_amt", String.format("%.2f", d));						
				map.put("genteral_list_interest", String.format("%.2f", e));						
				// Rounding can leave a tiny or slightly negative balance after the last payment,
				// so anything below 0.01 is shown as 0.00.
				if(a<0.01){
					a=0.00;
				}
				map.put("repay_amt", String.format("%.2f", a));			
				monthlySchedule.add(map);
			}						
			// formatAmount gets the unrounded double's text, not the two-decimal strings used in
			// the rows.
			monthlyAmountText.setText(NumberFormatUtil.formatAmount(String.valueOf(monthlyPayment)));
			totalAmountText.setText(NumberFormatUtil.formatAmount(String.valueOf(totalPayment)));
			totalInterestText.setText(NumberFormatUtil.formatAmount(String.valueOf(totalInterest)));	
			// 显示本息平均结果
			resultLayoutA.setVisibility(View.VISIBLE);
			resultLayoutB.setVisibility(View.GONE);
		}else{
		// 计算等额本金
			TCAgent.onEvent(this,"通用贷款计算器-等额本金计算");
			double monthRepay=0;
			double totalWork=0;
			equalPrincipalSchedule=new ArrayList();
			for(int i=0;i<month;i++){
				// monthRepay为每月还款额
				monthRepay=(amount/month)+(amount-(amount/month)*i)*(annualRatio/12);
				totalWork=totalWork+monthRepay;	
				
				HashMap map=new HashMap();
				map.put("month_repay",String.format("%.2f", monthRepay)); 
				map.put("genteral_list_amt", String.format("%.2f", amount/month));
				map.put("genteral_list_interest", String.format("%.2f", (monthRepay-(amount/month))));
				// Balance left after i+1 equal principal payments, reaching 0.00 on the last row.
				map.put("repay_amt", String.format("%.2f", amount-(amount/month)*(i+1)));
				equalPrincipalSchedule.add(map);				
			}			
			totalPayment=totalWork;
			totalInterest=totalPayment-amount;
			// Clears floating-point residue so a zero rate shows zero interest.
			if(totalInterest<0.001){
				totalInterest=0.00;
			}      
			equalPrincipalInterestText.setText(NumberFormatUtil.formatAmount(String.valueOf(totalInterest)));
			equalPrincipalTotalText.setText(NumberFormatUtil.formatAmount(String.valueOf(totalPayment)));
			// 显示本金平均结果
			resultLayoutA.setVisibility(View.GONE);
			resultLayoutB.setVisibility(View.VISIBLE);	
		}			
	}	
	
	protected void onResume() {
		super.onResume();
		// Resume and pause are reported in pairs to the TCAgent analytics agent.
		TCAgent.onResume(this);
	}
	
	protected void onPause() {
		super.onPause();
		TCAgent.onPause(this);
	}
	
	/**
	 * These keys match the ones onCreate reads back when restoring.
	 */
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putString("general_02", yearText.getText().toString());
		outState.putString("general_03", monthText.getText().toString());
		outState.putString("general_04", termText.getText().toString());
	}
	
	
}
