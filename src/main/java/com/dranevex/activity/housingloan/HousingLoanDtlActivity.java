/*
 * Shows a loan repayment schedule. onCreate reads the principal, rate, term, totals, loan type and
 * a prebuilt list of rows from the launching intent, fills the summary views and title, and wires
 * the tab, dialog and navigation listeners. buildSchedule and buildCombinedSchedule rebuild the
 * rows and the monthlyPayment, totalRepay and totalInterest fields in place. They choose equal
 * instalment or equal principal by the equalInstallment flag. Combined loans (type "3") go to
 * buildCombinedSchedule, which amortises two loans side by side and sums them per month. Each row
 * is a HashMap holding the same four keys with two-decimal String values.
 */
package com.dranevex.activity.housingloan;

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

public class HousingLoanDtlActivity extends BaseActivity {
	private Button backButton;
	private Button mainButton;
	ListView listView;
	/**
	 * Replaced wholesale by the schedule builders, or by the intent's list in onCreate.
	 */
	ArrayList schedule =  new ArrayList();
	RepayScheduleAdapter adapter;
	Button equalInstallmentButton;
	Button equalPrincipalButton;
	boolean equalInstallment = true;
	TextView allAmountText;
	TextView allInterestText;
	private LinearLayout bottomLayout;
	private Button questionButton;
	SizedDialog questionDialog;
	TextView dialogText, dialogTitle;
	private Button popupButton;
	private TextView allPrincipalText;
	private TextView allTimeText;
	private TextView titleText;
	/**
	 * Stays null if the "pm" extra is missing or not an integer.
	 */
	Integer period;

	/**
	 * 根据贷款类型生成还款明细，组合贷款（类型 3）交给 buildCombinedSchedule 处理
	 */
	static void buildSchedule(HousingLoanDtlActivity activity, String loanType, Double loanAmount, Double loanAmount2,
			Integer termMonths, Double rate, Double rate2){
		// When equalInstallment is true the schedule uses equal instalments, otherwise equal
		// principal.
		if(activity.equalInstallment){
			// Loan type "3" skips this branch and falls through to the combined builder below.
			if(!loanType.equals("3")){
				Integer n = 0;
				// A zero term uses n = 1 so the payment formula never divides by zero. The row
				// loop still uses termMonths, so it then adds no rows.
				if(termMonths==0){
					n = 1;
				}else{
					n = termMonths;
				}
				//等额本息
				if(rate-0.0>0.00001){
					activity.monthlyPayment = ((loanAmount * (rate / 12)) * Math.pow((1+rate / 12),n)) / (Math.pow((1+rate / 12),n)-1);
				}else{
					activity.monthlyPayment = loanAmount/n;
				}
				// With the example above the total is about 103279.66 and the interest about
				// 3279.66. Math.abs is applied after the interest is derived, so a negative
				// difference is stored as its magnitude.
				activity.totalRepay = activity.monthlyPayment * n;
				activity.totalInterest = activity.totalRepay - loanAmount;
				activity.totalRepay = Math.abs(activity.totalRepay);
				activity.totalInterest = Math.abs(activity.totalInterest);
				double balance = loanAmount;
				activity.schedule = new ArrayList();
				for(int i=0; i<termMonths;i++){
					HashMap row = new HashMap();
					// Each month's interest is charged on the balance left after the previous
					// month, and the rest of the fixed payment repays principal. Month 1 of the
					// example gives 500.00 interest, 8106.64 principal and a balance of 91893.36.
					double interest = rate/12*balance;
					double principal = activity.monthlyPayment - interest;
					balance = balance - principal;
					row.put("month_repay", String.format("%.2f", activity.monthlyPayment));
					row.put("genteral_list_amt", String.format("%.2f", principal));
					row.put("genteral_list_interest", String.format("%.2f", interest));
					// Floating-point drift can leave a tiny or negative balance in the last month.
					// Any value under 0.01 is shown as 0.00 and also carries into the next month.
					if(balance<0.01){
						balance = 0d;
					}
					row.put("repay_amt", String.format("%.2f", balance));
					activity.schedule.add(row);
				}
				return;
			}
			// The second loan is passed in the first amount and rate slots. Inside
			// buildCombinedSchedule, the unsuffixed fields therefore describe loanAmount2 and the
			// *2 fields describe loanAmount.
			activity.buildCombinedSchedule(termMonths, loanAmount2, rate2, loanAmount, rate);
		}else{
			if(!loanType.equals("3")){
				//等额本金
				double repay = 0;
				activity.schedule = new ArrayList();
				for(int i=0; i<termMonths; i++){
					// Principal is fixed at loanAmount/termMonths, and interest is charged on what
					// remains before month i. For 120000 at 0.06 over 12 months, month 0 pays
					// 10000 + 600 = 10600 and month 1 pays 10000 + 550 = 10550.
					double monthlyPayment = loanAmount/termMonths+(loanAmount-loanAmount/termMonths*i)*(rate/12);
					repay += monthlyPayment;
					HashMap row = new HashMap();
					row.put("month_repay", String.format("%.2f", monthlyPayment));
					row.put("genteral_list_amt", String.format("%.2f", loanAmount/termMonths));
					row.put("genteral_list_interest", String.format("%.2f", monthlyPayment-loanAmount/termMonths));
					row.put("repay_amt", String.format("%.2f", loanAmount-loanAmount/termMonths*(i+1)));
					activity.schedule.add(row);
				}
				activity.totalRepay = repay;
				activity.totalInterest = activity.totalRepay - loanAmount;
				// Any total interest under 0.001 is set to 0. This includes the −loanAmount left
				// when termMonths is 0 and the loop sums nothing.
				if(activity.totalInterest<0.001){
					activity.totalInterest = 0d;
				}
				return;
			}
			activity.buildCombinedSchedule(termMonths, loanAmount2, rate2, loanAmount, rate);
		}
	}

	/**
	 * 组合贷款还款明细：equalInstallment 为 true 时按等额本息计算，否则按等额本金计算
	 */
	final void buildCombinedSchedule(Integer termMonths,Double loanAmount, Double rate, Double loanAmount2, Double rate2){
		// Each part is amortised separately with its own rate and payment, using the same rules as
		// buildSchedule. Each row then shows the two parts summed.
		if(equalInstallment){
			Integer n = 0;
			// Both payment formulas share this n, so a zero term cannot divide by zero in either
			// one.
			if(termMonths==0){
				n = 1;
			}else{
				n = termMonths;
			}
			//组合贷款等额本息
			if(rate-0.0>0.00001){ //判断利率
				monthlyPayment = ((loanAmount * (rate / 12)) * Math.pow((1+rate / 12),n)) / (Math.pow((1+rate / 12),n)-1);
			}else{
				monthlyPayment = loanAmount/n;
			}
			
			totalRepay = monthlyPayment * n;
			totalInterest = totalRepay - loanAmount;
			totalRepay = Math.abs(totalRepay);
			totalInterest = Math.abs(totalInterest);
			// The second part has its own zero-rate fallback, so one part can be interest-free
			// while the other is not.
			if(rate2-0.0>0.00001){
				monthlyPayment2 = ((loanAmount2 * (rate2/12)) * Math.pow((1+rate2/12),n)) / (Math.pow((1+rate2/12),n)-1);
			}else{
				monthlyPayment2 = loanAmount2/n;
			}
			
			totalRepay2 = monthlyPayment2 * n;
			totalInterest2 = totalRepay2 - loanAmount2;
			totalRepay2 = Math.abs(totalRepay2);
			totalInterest2 = Math.abs(totalInterest2);
			double monthRepay = monthlyPayment;
			double monthRate = rate/12;
			
			double balance = loanAmount;
			double balance2 = loanAmount2;
			double monthRate2 = rate2/12;
			schedule = new ArrayList();
			// Both balances fall in step, and each one is clamped separately below 0.01. The row's
			// remaining amount is the sum of the two clamped balances.
			for(int i=0; i<termMonths;i++){
				HashMap row = new HashMap();
				double interest =monthRate*balance;
				double principal = monthRepay - interest;
				balance = balance - principal;
				double interest2 = monthRate2 * balance2;
				double principal2 = monthlyPayment2 - interest2;
				balance2 = balance2 - principal2;
				row.put("month_repay", String.format("%.2f", monthlyPayment+monthlyPayment2));
				row.put("genteral_list_amt", String.format("%.2f", principal+principal2));
				row.put("genteral_list_interest", String.format("%.2f", interest+interest2));
				if(balance<0.01){
					balance = 0d;
				}
				if(balance2<0.01){
					balance2 = 0d;
				}
				row.put("repay_amt", String.format("%.2f", balance+balance2));
				schedule.add(row);
			}
		}else{
			// In equal-principal mode each part repays amount/termMonths per month plus interest
			// on its own remaining balance. The row values add the two parts.
			double repay = 0;
			double repay2 = 0;
			schedule = new ArrayList();
			for(int i=0; i<termMonths; i++){
				double monthlyPayment = loanAmount/termMonths+(loanAmount-loanAmount/termMonths*i)*(rate/12);
				repay += monthlyPayment;
				
				double monthlyPayment2 = loanAmount2/termMonths+(loanAmount2-loanAmount2/termMonths*i)*(rate2/12);
				repay2 += monthlyPayment2;
				
				HashMap row = new HashMap();
				row.put("month_repay", String.format("%.2f", monthlyPayment+monthlyPayment2));
				row.put("genteral_list_amt", String.format("%.2f", loanAmount/termMonths+loanAmount2/termMonths));
				row.put("genteral_list_interest", String.format("%.2f", (monthlyPayment-loanAmount/termMonths)+(monthlyPayment2-loanAmount2/termMonths)));
				row.put("repay_amt", String.format("%.2f", (loanAmount-loanAmount/termMonths*(i+1))+(loanAmount2-loanAmount2/termMonths*(i+1))));
				schedule.add(row);
			}
			
			// Each part's total interest is clamped to 0 on its own when it falls under 0.001.
			totalRepay = repay;
			totalInterest = totalRepay - loanAmount;
			if(totalInterest<0.001){
				totalInterest = 0d;
			}
			
			totalRepay2 = repay2;
			totalInterest2 = totalRepay2 - loanAmount2;
			if(totalInterest2<0.001){
				totalInterest2 = 0d;
			}
		}
		
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.housingloan_dtl);
		listView = (ListView) findViewById(R.id.general_dtl_listview);
		allAmountText = (TextView) findViewById(R.id.general_dtl_all_amt);
		allInterestText = (TextView) findViewById(R.id.general_dtl_all_interest);
		backButton = (Button) findViewById(R.id.general_dtl_back);
		mainButton = (Button) findViewById(R.id.general_dtl_main);
		equalInstallmentButton = (Button) findViewById(R.id.general_dtl_btn_01);
		equalPrincipalButton = (Button) findViewById(R.id.general_dtl_btn_02);
		allPrincipalText = (TextView) findViewById(R.id.general_dtl_all_pricant);
		allTimeText = (TextView) findViewById(R.id.general_dtl_all_time);
		questionButton = (Button) findViewById(R.id.question_02);
		bottomLayout = (LinearLayout) findViewById(R.id.bottom);
		// A click on the bottom strip opens the service screen through OpenTrainClickListener.
		bottomLayout.setOnClickListener(new OpenTrainClickListener(this));
		
		questionDialog = new SizedDialog(HousingLoanDtlActivity.this, 260, 260, R.layout.question_dialog, R.style.Theme_dialog);
		popupButton = (Button) questionDialog.findViewById(R.id.question_popupWindow);
		dialogTitle = (TextView) questionDialog.findViewById(R.id.dialog_title);
		dialogText = (TextView) questionDialog.findViewById(R.id.dialog_text);
		popupButton = (Button) questionDialog.findViewById(R.id.question_popupWindow);
		
		titleText = (TextView) findViewById(R.id.general_title);
		adapter = new RepayScheduleAdapter(this,this,listView);
		listView.setAdapter(adapter);
		Intent intent = getIntent();
		// A missing list leaves the empty schedule created at construction, so the adapter still
		// has a list.
		Serializable list = intent.getSerializableExtra("housingloan_list");
		if(list!=null){
			schedule = (ArrayList)list;
		}
		// The totals arrive as doubles defaulting to 0. They are turned into Strings with +""
		// because formatAmount takes text.
		allAmountText.setText(NumberFormatUtil.formatAmount(intent.getDoubleExtra("all_amt",0d)+""));
		allInterestText.setText(NumberFormatUtil.formatAmount(intent.getDoubleExtra("all_interest",0d)+""));
		allPrincipalText.setText(NumberFormatUtil.formatAmount(intent.getStringExtra("s1")));
		// Builds an HTML line with the numbers highlighted. For example, pm "240", year "20" and
		// month "0" read as "240 期（20 年 0 月）".
		String term = "<font color= '#f98800'>"+intent.getStringExtra("pm")+"</font> 期（<font color= '#f98800'>"+intent.getStringExtra("year")+"</font> 年 <font color= '#f98800'>"+intent.getStringExtra("month")+"</font> 月）";
		allTimeText.setText(Html.fromHtml(term));
		
		// The exception is swallowed. If "pm" fails to parse, loanAmount and ratePercent are also
		// left at 0 because the later lines never run.
		try{
			
			period = Integer.parseInt(intent.getStringExtra("pm"));
			loanAmount = Double.parseDouble(NumberFormatUtil.removeSeparators(intent.getStringExtra("s1"))); 
			ratePercent = Double.parseDouble(NumberFormatUtil.removeSeparators(intent.getStringExtra("s2")));
		}catch(Exception e){
			
		}
		
		// Only "dtl_01" selects equal instalment. Null or any other value, such as the "dtl_02"
		// sent by EqualPrincipalDetailClickListener, selects equal principal.
		String scheduleType = intent.getStringExtra("flag");
		if(scheduleType!=null&&scheduleType.equals("dtl_01")){
			equalInstallment = true;
		}else{
			equalInstallment = false;
		}
		
		// The two tab buttons get opposite styles, so the selected mode shows white text on its
		// pressed background.
		if(equalInstallment){
			equalInstallmentButton.setTextColor(getResources().getColor(R.color.white));
			equalInstallmentButton.setBackgroundResource(R.drawable.general_press);
			equalPrincipalButton.setTextColor(getResources().getColor(R.color.text));
			equalPrincipalButton.setBackgroundResource(R.drawable.general_02);
		}else{
			equalInstallmentButton.setTextColor(getResources().getColor(R.color.text));
			equalInstallmentButton.setBackgroundResource(R.drawable.general);
			equalPrincipalButton.setTextColor(getResources().getColor(R.color.white));
			equalPrincipalButton.setBackgroundResource(R.drawable.general_02_press);
		}
		// flag_02 must be present, because equals is called on it directly.
		loanType = intent.getStringExtra("flag_02");
		if(loanType.equals("1")){
			titleText.setText("商业贷款还款明细");
		}else if(loanType.equals("2")){
			titleText.setText("公积金贷款还款明细");
		}else{
			// Only the combined case reads the per-part extras. _01 is the commercial part and _02
			// the fund part, matching the sender.
			commercialPrincipal = intent.getDoubleExtra("principal_01",0d);
			fundPrincipal = intent.getDoubleExtra("principal_02",0d);
			commercialRatePercent = intent.getDoubleExtra("interest_01",0d);
			fundRatePercent = intent.getDoubleExtra("interest_02",0d);
			titleText.setText("组合贷款还款明细");
		}
		backButton.setOnClickListener(new CloseActivityClickListener(this));
		mainButton.setOnClickListener(new OpenMainClickListener(this));
		// 弹出对话框的关闭按钮
		popupButton.setOnClickListener(new DismissDialogClickListener(this));
		equalInstallmentButton.setOnClickListener(new EqualInstallmentTabClickListener(this));
		equalPrincipalButton.setOnClickListener(new EqualPrincipalTabClickListener(this));
		questionButton.setOnClickListener(new RepayExplainClickListener(this));
	}
	/**
	 * Written by the schedule builders. The *2 fields hold the second part of a combined loan.
	 */
	double monthlyPayment = 0.0;
	private double monthlyPayment2 = 0.0;
	String loanType = "";
	/**
	 * Parsed from s1 and s2 in onCreate, and left at 0 if parsing fails.
	 */
	double loanAmount = 0d;
	double ratePercent = 0d;
	double totalRepay = 0d;
	double totalRepay2 = 0d;
	double totalInterest = 0d;
	double totalInterest2 = 0d;
	double commercialPrincipal;
	double fundPrincipal;
	double commercialRatePercent;
	double fundRatePercent;
	/**
	 * Paired with onResume so TCAgent sees this screen enter and leave the foreground.
	 */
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
