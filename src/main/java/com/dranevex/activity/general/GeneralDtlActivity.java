/*
 * Shows the repayment detail for the general loan calculator. The launching intent supplies a
 * computed schedule list, totals, principal text, term texts and a mode flag. The activity shows
 * the totals and term and lists the schedule through ScheduleAdapter, which reads the schedule
 * field on each call. calculateRepayment repeats GeneralActivity's math for the mode in
 * isFirstMode, using months, principal and rate parsed from the intent, and replaces schedule. The
 * list shows the new rows only after the adapter is refreshed.
 */
package com.dranevex.activity.general;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.dranevex.R;
import com.dranevex.dialog.SizedDialog;
import com.dranevex.util.BaseActivity;
import com.dranevex.util.NumberFormatUtil;
import com.tendcloud.tenddata.TCAgent;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * 功能：通用贷款计算器的还款明细
 */
public class GeneralDtlActivity extends BaseActivity{
	/**
	 * Starts empty, so the adapter reports zero rows when the intent carries no list.
	 */
	ArrayList schedule=new ArrayList();
	ListView scheduleList;
	ScheduleAdapter scheduleAdapter;
	/**
	 * True for equal installment; set from the flag extra and read by calculateRepayment.
	 */
	boolean isFirstMode=true;
	/**
	 * Term, principal and rate parsed from the intent; they stay null, 0 and 0 when parsing fails.
	 */
	Integer months;
	double principal;
	double rate;
	private double monthlyPayment=0;
	double totalPayment=0;
	double totalInterest=0;
	TextView totalAmountText;
	TextView totalInterestText;
	Button modeButton1;
	Button modeButton2;
	SizedDialog questionDialog;
	TextView dialogTitle;
	TextView dialogText;
	private LinearLayout bottomBar;
	private Button backButton;
	private Button mainButton;
	private Button questionButton;
	private Button questionPopupButton;
	private TextView totalPrincipalText;
	private TextView termText;
	
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.general_dtl);
		scheduleList=(ListView)findViewById(R.id.general_dtl_listview);
		totalAmountText=(TextView)findViewById(R.id.general_dtl_all_amt);
		totalInterestText=(TextView)findViewById(R.id.general_dtl_all_interest);
		backButton=(Button)findViewById(R.id.general_dtl_back);
		mainButton=(Button)findViewById(R.id.general_dtl_main);
		modeButton1=(Button) findViewById(R.id.general_dtl_btn_01);
		modeButton2=(Button) findViewById(R.id.general_dtl_btn_02);
		totalPrincipalText=(TextView) findViewById(R.id.general_dtl_all_pricant);
		termText=(TextView) findViewById(R.id.general_dtl_all_time);
		questionButton=(Button)findViewById(R.id.question_02);
		bottomBar=(LinearLayout)findViewById(R.id.bottom);
		bottomBar.setOnClickListener(new OpenTrainActivityListener(this));
		//信息弹出窗口		
		questionDialog=new SizedDialog(this, 260, 260, R.layout.question_dialog, R.style.Theme_dialog);
		questionPopupButton=(Button)questionDialog.findViewById(R.id.question_popupWindow);
		dialogTitle=(TextView) questionDialog.findViewById(R.id.dialog_title);
		dialogText=(TextView) questionDialog.findViewById(R.id.dialog_text);	
		// The adapter reads schedule through this activity, so assigning a new list needs only a
		// refresh, not a new adapter.
		scheduleAdapter=new ScheduleAdapter(this, this, scheduleList);
		// 设置listview的adapter
		scheduleList.setAdapter(scheduleAdapter);			
		// 获取通用贷款计算器传过来的信息		
		Intent intent = getIntent();	
		Serializable s=intent.getSerializableExtra("general_list");
		// 防止空指针异常
		if(s!=null){
			// The cast expects the extra to be an ArrayList of row maps with the keys
			// ScheduleAdapter reads.
			schedule=(ArrayList)s;
		}		
		//设置明细中总还款、总利息、还款额度、还款期数
		String ta=String.valueOf(intent.getDoubleExtra("all_amt",0.00));
		totalAmountText.setText(NumberFormatUtil.formatAmount(ta));
		String ti=String.valueOf(intent.getDoubleExtra("all_interest", 0.00));
		totalInterestText.setText(NumberFormatUtil.formatAmount(ti));
		// The principal text is shown as passed; the same text is parsed below after separators
		// are removed.
		String p=intent.getStringExtra("s1");
		totalPrincipalText.setText(p);
		// Builds HTML so the three numbers render in an accent color, with the opening font tag
		// prepended below; pm 36, year 3 and month 0 read as 36 期（3 年 0 月）.
		String t=intent.getStringExtra("pm")+"</font> 期（<font color= '#f98800'>"
		        +intent.getStringExtra("year")+"</font> 年 <font color= '#f98800'>"
		        +intent.getStringExtra("month")+"</font> 月）";
		termText.setText(Html.fromHtml("<font color= '#f98800'>"+t));
		
		// 还款明细计算所需数据
		try{
			months=Integer.parseInt(intent.getStringExtra("pm"));
			principal=Double.parseDouble(NumberFormatUtil.removeSeparators(intent.getStringExtra("s1")));
			rate=Double.parseDouble(NumberFormatUtil.removeSeparators(intent.getStringExtra("s2")));
		}
		catch(Exception e){
			
		}
		// 接收调用本息平均还是本金平均
		String f=intent.getStringExtra("flag");
		// Only the exact value dtl_01 selects equal installment; any other value, or none, selects
		// equal principal.
		if(f!=null&&f.equals("dtl_01")){
	    	isFirstMode=true;
		}else{
			isFirstMode=false;
        }		
		//根据选择设置本息和本金选项
		if(isFirstMode){
			modeButton1.setTextColor(getResources().getColor(R.color.white));
			modeButton1.setBackgroundResource(R.drawable.general_press);
			modeButton2.setTextColor(getResources().getColor(R.color.text));
			modeButton2.setBackgroundResource(R.drawable.general_02);			
		}else{
			modeButton1.setTextColor(getResources().getColor(R.color.text));
			modeButton1.setBackgroundResource(R.drawable.general);			
			modeButton2.setTextColor(getResources().getColor(R.color.white));
			modeButton2.setBackgroundResource(R.drawable.general_02_press);	
		}	
		backButton.setOnClickListener(new CloseActivityListener(this));
	    mainButton.setOnClickListener(new OpenMainActivityListener(this));
	    questionPopupButton.setOnClickListener(new DismissDetailDialogListener(this));
	    modeButton1.setOnClickListener(new EqualInterestSelectListener(this));
	    modeButton2.setOnClickListener(new EqualPrincipalSelectListener(this));
	    questionButton.setOnClickListener(new ExplanationClickListener(this));
	}
	
	/**
	 * Uses the same math as GeneralActivity.calculateRepayment but branches on isFirstMode. It
	 * stores rows in schedule and totals in fields and changes no view.
	 */
	public final void calculateRepayment(Integer month,Double amount,Double annualRatio){
		if(isFirstMode){
			// 计算等额本息
			Integer monthInt=0;
			// A zero term becomes 1 for the payment math; the loop still counts to month and adds
			// no rows.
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
			// 循环生成每个月还款的Map并存入ArrayList
			double a=amount;
			// 循环中需要用到原始本金amount，所以将原始本金复制给a，循环中只需要用到a
			double b=amount;
			double c=annualRatio;
			schedule=new ArrayList();		
			// Interest for each month is charged on the balance left after the previous row; the
			// principal part is the payment minus that interest.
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
				// Shows rounding residue below 0.01 as a zero balance.
				if(a<0.01){
					a=0.00;
				}
				map.put("repay_amt", String.format("%.2f", a));			
				schedule.add(map);
			}
		}else{
		// 计算等额本金
			double monthRepay=0;
			double totalWork=0;
			schedule=new ArrayList();
			for(int i=0;i<month;i++){
				// A fixed principal share plus interest on the balance before payment i; 12000 at
				// 0.12 for 12 months gives 1120.00 down to 1010.00.
				monthRepay=(amount/month)+(amount-(amount/month)*i)*(annualRatio/12);
				totalWork=totalWork+monthRepay;

				HashMap map=new HashMap();
				map.put("month_repay", String.format("%.2f", monthRepay));
				map.put("genteral_list_amt", String.format("%.2f", amount/month));
				map.put("genteral_list_interest", String.format("%.2f", (monthRepay-(amount/month))));		
				map.put("repay_amt", String.format("%.2f", amount-(amount/month)*(i+1)));
				schedule.add(map);
			}
		
			totalPayment=totalWork;
			totalInterest=totalPayment-amount;
			// Clears floating-point residue so a zero rate shows zero interest.
			if(totalInterest<0.001){
				totalInterest=0.00;
			}      	       	
		}			
	}
	
	protected void onResume() {
		super.onResume();
		TCAgent.onResume(this);
	}
	
	protected void onPause() {
		super.onPause();
		TCAgent.onPause(this);
	}
	
}
