/*
 * Loan repayment calculator screen. It turns an amount, a yearly rate, a term in months and an
 * optional reward percentage into totals and a month-by-month plan. onCreate binds the views, two
 * help dialogs and a bottom popup that holds a month wheel. It then hands each click, text change,
 * focus change and input filter to a separate listener class that receives this activity. The
 * static calculate method writes its results into the activity's shared fields and result views.
 * The term text is saved in onSaveInstanceState and restored in onCreate, and savedMonths lets the
 * back key put it back when the popup is closed.
 */
package com.dranevex.activity.net;

import android.content.Context;
import android.os.Bundle;
import android.text.InputFilter;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.dranevex.R;
import com.dranevex.dialog.SizedDialog;
import com.dranevex.util.BaseActivity;
import com.dranevex.util.NumberFormatUtil;
import com.dranevex.wheelview.DatePickerWheel;
import com.tendcloud.tenddata.TCAgent;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 
 * 等额本息、等额本金
 * 
 * */

public class NormalActivity extends BaseActivity {
	 /**
	  * Result row for the monthly payment; calculate shows it only for type "1", where every month
	  * pays the same amount.
	  */
	 RelativeLayout monthlyAmtLayout;
	 private RelativeLayout senior01Layout,senior02Layout,senior03Layout;
	 private RelativeLayout detailLayout;
	 RelativeLayout rewardAmtLayout;
	 private RelativeLayout periodLayout;
	 LinearLayout normalLayout,seniorItemLayout;
	 ScrollView scrollView;
	 EditText amountEdit,rateEdit,seniorRewardEdit;
	 /**
	  * Outputs of calculate; each run overwrites the ones its repayment type uses, then sets the
	  * result texts from them.
	  */
	 double monthlyPayment = 0;
	 double totalRepayment = 0;
	 double totalInterest = 0;
	 double rewardAmount = 0;
	 SizedDialog questionDialog,normalDialog;
	 private Button popupButton,normalPopupButton;
	 String amountBeforeEdit ="",rateBeforeEdit="";
	 /**
	  * Term text to put back when the back key closes the popup; onKeyDown skips the restore while
	  * this is null.
	  */
	 String savedMonths;
	 /**
	  * Repayment type code in the form calculate's type parameter takes, "1", "2" or "3", with "1"
	  * as the default.
	  */
	 String repaymentType="1";
	 boolean hasReward = false;
	 String rewardInput = "";
	 /**
	  * Month-by-month plan rebuilt by calculate: one HashMap per month holding the payment,
	  * principal part, interest part and remaining balance, each formatted to two decimals.
	  */
	 ArrayList repayList;
	 
	 TextView periodText,monthlyAmtText,totalInterestText,totalAmtText,dialogTitleText,dialogBodyText,rewardAmtText;
	 private LinearLayout generalLayout;
	 DisplayMetrics displayMetrics;
	 ImageView topSelectIcon,senior01Pic,senior02Pic,senior03Pic;
	 private Button cancelButton,sureButton,senior01Help,beginButton;
	 private Button senior02Help,normalHelp;
	  DatePickerWheel wheelPicker;
	  /**
	   * Bottom popup whose content is viewFlipper; onCreate sizes it to full screen width and half
	   * the screen height.
	   */
	  PopupWindow popupWindow;
	  private View timePickerView;
	  ViewFlipper viewFlipper;
	
	
	// 按还款方式计算还款计划并显示结果
	static void calculate(NormalActivity activity, Integer months, Double amount, Double yearRate, String type, Double rewardRate) {
		// yearRate is used as a fraction, so 12% must arrive as 0.12, while rewardRate is divided
		// by 100 and so is a percentage; the reward is a flat amount added once to the total. type
		// must be non-null, and any code other than "1", "2" or "3" changes nothing.
		if (type.equals("1")) {
			// 等额本息
			if (yearRate - 0 > 0.00001) {
				// Annuity formula P·r·(1+r)^n/((1+r)^n−1) with r = yearRate/12. For 10000 at 0.12
				// over 12 months, r = 0.01 and (1.01)^12 ≈ 1.1268, so the payment is about 888.49.
				// The guard above sends near-zero rates to the plain split below, because there
				// this formula would give 0/0.
				activity.monthlyPayment = amount * (yearRate / 12) * Math.pow(1 + yearRate / 12, months)
						/ (Math.pow(1 + yearRate / 12, months) - 1);
			} else {
				activity.monthlyPayment = amount / months;
			}
			activity.rewardAmount = amount * rewardRate / 100;
			activity.totalRepayment = activity.monthlyPayment * months + activity.rewardAmount;
			// Interest is everything paid beyond the principal, with the reward taken out first;
			// in the example 888.49 × 12 − 10000 ≈ 661.85.
			activity.totalInterest = activity.totalRepayment - activity.rewardAmount - amount;
			double remaining = amount;
			activity.repayList = new ArrayList();
			for (int i = 0; i < months; i++) {
				HashMap<String, String> map = new HashMap<String, String>();
				// Each month's interest is charged on the balance still owed, and the rest of the
				// fixed payment repays principal, so the interest part shrinks as the principal
				// part grows; month 1 of the example is 100.00 interest and 788.49 principal.
				double interest = yearRate / 12 * remaining;
				double principal = activity.monthlyPayment - interest;
				remaining -= principal;
				map.put("month_repay", String.format("%.2f", activity.monthlyPayment));
				map.put("genteral_list_amt", String.format("%.2f", principal));
				map.put("genteral_list_interest", String.format("%.2f", interest));
				// Balance after this month's principal is taken off; in the last month it comes
				// down to zero, up to floating-point rounding.
				map.put("repay_amt", String.format("%.2f", remaining));
				activity.repayList.add(map);
			}
			activity.monthlyAmtText.setText(NumberFormatUtil.formatAmount(String.valueOf(activity.monthlyPayment)));
			activity.totalAmtText.setText(NumberFormatUtil.formatAmount(String.valueOf(activity.totalRepayment)));
			activity.totalInterestText.setText(NumberFormatUtil.formatAmount(String.valueOf(activity.totalInterest)));
			activity.rewardAmtText.setText(NumberFormatUtil.formatAmount(String.valueOf(activity.rewardAmount)));
			activity.monthlyAmtLayout.setVisibility(View.VISIBLE);
			// The reward row shows only when the reward is at least 0.001, and the background
			// resource changes with it; types "2" and "3", which hide the monthly row, use the
			// resources one step lower.
			if (activity.rewardAmount < 0.001) {
				activity.rewardAmtLayout.setVisibility(View.GONE);
				activity.normalLayout.setBackgroundResource(R.drawable.item_04);
				return;
			}
			activity.rewardAmtLayout.setVisibility(View.VISIBLE);
			activity.normalLayout.setBackgroundResource(R.drawable.item_05);
			return;
		}
		// Type "2" charges interest on the full amount every month and repays the whole principal
		// in the last month. For 10000 at 0.12 over 12 months that is 100 interest a month, 1200
		// in total, and a final payment of 10100.
		if (type.equals("2")) {
			// 按月付息，到期还本
			activity.totalInterest = amount * (yearRate / 12) * months;
			activity.rewardAmount = amount * rewardRate / 100;
			activity.totalRepayment = amount + activity.totalInterest + activity.rewardAmount;
			double remaining = amount;
			double principal = 0;
			// remaining never changes in this type, so each row shows the full amount still owed.
			// In the last row principal equals amount and the balance shows 0.00.
			double interest = amount * (yearRate / 12);
			activity.repayList = new ArrayList();
			for (int i = 0; i < months; i++) {
				HashMap<String, String> map = new HashMap<String, String>();
				// principal stays 0 until the last month, so every earlier row pays interest only.
				if (i == months - 1) {
					principal = amount;
				}
				map.put("month_repay", String.format("%.2f", interest + principal));
				map.put("genteral_list_amt", String.format("%.2f", principal));
				map.put("genteral_list_interest", String.format("%.2f", interest));
				map.put("repay_amt", String.format("%.2f", remaining - principal));
				activity.repayList.add(map);
			}
			activity.totalAmtText.setText(NumberFormatUtil.formatAmount(String.valueOf(activity.totalRepayment)));
			activity.totalInterestText.setText(NumberFormatUtil.formatAmount(String.valueOf(activity.totalInterest)));
			activity.rewardAmtText.setText(NumberFormatUtil.formatAmount(String.valueOf(activity.rewardAmount)));
			activity.monthlyAmtLayout.setVisibility(View.GONE);
			if (activity.rewardAmount < 0.001) {
				activity.rewardAmtLayout.setVisibility(View.GONE);
				activity.normalLayout.setBackgroundResource(R.drawable.item_03);
				return;
			}
			activity.rewardAmtLayout.setVisibility(View.VISIBLE);
			activity.normalLayout.setBackgroundResource(R.drawable.item_04);
			return;
		}
		// Type "3" charges interest every month on the balance and repays an equal share of the
		// principal every third month. quarters is months / 3 with integer division, so 12 months
		// gives 4 shares.
		if (type.equals("3")) {
			// 按月付息，每三个月还一次本金
			activity.rewardAmount = amount * rewardRate / 100;
			activity.totalInterest = 0;
			int quarters = months / 3;
			double quarterPrincipal = amount / quarters;
			double remaining = amount;
			activity.repayList = new ArrayList();
			for (int i = 0; i < months; i++) {
				HashMap<String, String> map = new HashMap<String, String>();
				// Interest is taken on the balance before this month's share comes off, so a share
				// paid in month 3 still carries that month's interest. For 12000 at 0.12 over 12
				// months: 120 interest in each of months 1 to 3, month 3 pays 3120, then 90, 60
				// and 30 a month in the later quarters, 900 interest in all.
				double interest = remaining * (yearRate / 12);
				if ((i + 1) % 3 == 0) {
					// On a third month, (i + 1) / 3 counts the quarters completed, so this takes
					// off every share paid so far; after month 6 of the example it gives 12000 − 2
					// × 3000 = 6000.
					remaining = amount - (i + 1) * quarterPrincipal / 3;
				}
				double principal = 0;
				if ((i + 1) % 3 == 0) {
					principal = quarterPrincipal;
				}
				if ((i + 1) % 3 == 0) {
					map.put("month_repay", String.format("%.2f", quarterPrincipal + interest));
				} else {
					map.put("month_repay", String.format("%.2f", interest));
				}
				map.put("genteral_list_amt", String.format("%.2f", principal));
				map.put("genteral_list_interest", String.format("%.2f", interest));
				map.put("repay_amt", String.format("%.2f", remaining));
				activity.repayList.add(map);
				// Total interest is summed row by row here, unlike the closed forms in the other
				// types, because the balance falls in steps.
				activity.totalInterest += interest;
			}
			activity.totalRepayment = amount + activity.totalInterest + activity.rewardAmount;
			activity.totalAmtText.setText(NumberFormatUtil.formatAmount(String.valueOf(activity.totalRepayment)));
			activity.totalInterestText.setText(NumberFormatUtil.formatAmount(String.valueOf(activity.totalInterest)));
			activity.rewardAmtText.setText(NumberFormatUtil.formatAmount(String.valueOf(activity.rewardAmount)));
			activity.monthlyAmtLayout.setVisibility(View.GONE);
			if (activity.rewardAmount < 0.001) {
				activity.rewardAmtLayout.setVisibility(View.GONE);
				activity.normalLayout.setBackgroundResource(R.drawable.item_03);
				return;
			}
			activity.rewardAmtLayout.setVisibility(View.VISIBLE);
			activity.normalLayout.setBackgroundResource(R.drawable.item_04);
			return;
		}
	}
	
	/**
	 * Posts ScrollToBottomRunnable to the scroll view's queue instead of running it now, so it
	 * runs later on the UI thread after work already queued there.
	 */
	static void postScroll(NormalActivity activity) {
		activity.scrollView.post(new ScrollToBottomRunnable(activity));
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.normal);
		
		
		// periodText is looked up first because a term saved by onSaveInstanceState is put back
		// into it right away; a missing or empty saved string leaves the layout's text.
		periodText = (TextView)findViewById(R.id.normal_04);
		
	    if(null != savedInstanceState){
	        String str = savedInstanceState.getString("textView");
	        if(str != null && !str.equals("")){
	        	periodText.setText(str);
	        }   
	    }
		
		
		
		senior01Help = (Button)findViewById(R.id.senior_question_01); 
		senior02Help = (Button)findViewById(R.id.senior_question_02); 
		normalHelp = (Button)findViewById(R.id.normal_question_01);
		beginButton = (Button)findViewById(R.id.normal_begin);
		amountEdit = (EditText)findViewById(R.id.normal_05);
		periodLayout = (RelativeLayout)findViewById(R.id.normal_01);
		rateEdit = (EditText)findViewById(R.id.normal_06);
		topSelectIcon = (ImageView)findViewById(R.id.top_selet);
		normalLayout = (LinearLayout)findViewById(R.id.normal_layout);
		
		monthlyAmtText = (TextView)findViewById(R.id.normal_monthly_amt);
		totalInterestText = (TextView)findViewById(R.id.normal_all_interest);
		rewardAmtText = (TextView)findViewById(R.id.normal_reward_amt);
		totalAmtText = (TextView)findViewById(R.id.normal_all_amt);
		detailLayout = (RelativeLayout)findViewById(R.id.normal_dtl);
		
		monthlyAmtLayout = (RelativeLayout)findViewById(R.id.monthly_amt_layout);
		senior01Layout = (RelativeLayout)findViewById(R.id.senior_01);
		senior02Layout = (RelativeLayout)findViewById(R.id.senior_02);
		senior03Layout = (RelativeLayout)findViewById(R.id.senior_03);
		rewardAmtLayout = (RelativeLayout)findViewById(R.id.reward_amt);
		senior01Pic = (ImageView)findViewById(R.id.senior_01_pic);
		senior02Pic = (ImageView)findViewById(R.id.senior_02_pic);
		senior03Pic = (ImageView)findViewById(R.id.senior_03_pic);
		seniorItemLayout = (LinearLayout)findViewById(R.id.senior_item);
		seniorRewardEdit = (EditText)findViewById(R.id.senior_reward);
		scrollView = (ScrollView)findViewById(R.id.normal_scorll);
		
		
		// Help dialog built 260 by 260; its button, title and body views are looked up once here
		// and kept in fields.
		questionDialog = new SizedDialog(this,260,260,R.layout.question_dialog,R.style.Theme_dialog);
		
		popupButton = (Button)questionDialog.findViewById(R.id.question_popupWindow);
		dialogTitleText= (TextView)questionDialog.findViewById(R.id.dialog_title);
		dialogBodyText= (TextView)questionDialog.findViewById(R.id.dialog_text);
		
		generalLayout = (LinearLayout)findViewById(R.id.normal_layout_general);
		
		normalDialog = new SizedDialog(this,260,260,R.layout.normal_dialog,R.style.Theme_dialog);
		normalPopupButton = (Button)normalDialog.findViewById(R.id.normal_question_popupWindow);
		
		// The flipper is the popup's content; it animates with the dialog enter and exit
		// animations and holds the inflated time dialog.
		viewFlipper = new ViewFlipper(this);
		
		viewFlipper.setInAnimation(AnimationUtils.loadAnimation(this , R.anim.dialog_enter));
		viewFlipper.setOutAnimation(AnimationUtils.loadAnimation(this ,R.anim.dialog_exit));
		
		
		timePickerView = getLayoutInflater().inflate(R.layout.time_dialog, null);
		viewFlipper.addView(timePickerView);
		
		viewFlipper.setFlipInterval(6000);
		
		displayMetrics = getResources().getDisplayMetrics();
	    // Popup sized to full width and half height; a 720×1280 screen gives 720×640.
	    popupWindow = new PopupWindow(viewFlipper, displayMetrics.widthPixels, displayMetrics.heightPixels/2);

		
		// Both buttons are found on the inflated root before timePickerView is narrowed to its
		// picker child on the next line; in the other order these lookups would search only inside
		// the picker.
		sureButton = (Button)timePickerView.findViewById(R.id.buttonsure);
		cancelButton = (Button)timePickerView.findViewById(R.id.buttoncancle);
		timePickerView = timePickerView.findViewById(R.id.timePicker1);
		wheelPicker = new DatePickerWheel(timePickerView,displayMetrics);
		
		wheelPicker.setup(periodText,"月" , 12 );
		

		
		
		/*****************************************************************
		 * 
		 * 月供窗口点击响应事件
		 * **********************************************************/
		periodLayout.setOnClickListener(new ShowPopupClickListener(NormalActivity.this));
		beginButton.setOnClickListener(new CalculateClickListener(NormalActivity.this));		
		detailLayout.setOnClickListener(new OpenDetailListener(NormalActivity.this));		
		sureButton.setOnClickListener(new DismissAndHideListener(NormalActivity.this));		
		cancelButton.setOnClickListener(new ApplyInputListener(NormalActivity.this));
		senior01Help.setOnClickListener(new ShowPopupListener(NormalActivity.this));
		normalPopupButton.setOnClickListener(new DismissPopupListener(NormalActivity.this));
		senior02Help.setOnClickListener(new RewardRatioHelpListener(NormalActivity.this));
		normalHelp.setOnClickListener(new InterestRateHelpListener(NormalActivity.this));
		popupButton.setOnClickListener(new DismissPopupClickListener(NormalActivity.this));
		generalLayout.setOnClickListener(new HideKeyboardClickListener(NormalActivity.this));
		topSelectIcon.setOnClickListener(new ToggleSeniorClickListener(NormalActivity.this));
		senior01Layout.setOnClickListener(new SelectFirstTypeClickListener(NormalActivity.this));
		senior02Layout.setOnClickListener(new SelectSecondTypeClickListener(NormalActivity.this));
		senior03Layout.setOnClickListener(new SelectThirdTypeClickListener(NormalActivity.this));
		
		amountEdit.addTextChangedListener(new AmountTextWatcher(NormalActivity.this));
		
		// One filter instance is shared by the amount, rate and reward fields, so all three accept
		// input by the same rule.
		AmountInputFilter filter = new AmountInputFilter(NormalActivity.this);
		amountEdit.setFilters(new InputFilter[] { filter });
		
		amountEdit.setOnFocusChangeListener(new AmountFocusChangeListener(NormalActivity.this));

		rateEdit.addTextChangedListener(new RateTextWatcher(NormalActivity.this));
		
		rateEdit.setOnFocusChangeListener(new RateFocusChangeListener(NormalActivity.this));
		
		rateEdit.setFilters(new InputFilter[] { filter });
		
		
		seniorRewardEdit.addTextChangedListener(new SeniorRewardTextWatcher(NormalActivity.this));
		
		seniorRewardEdit.setOnFocusChangeListener(new SeniorRewardFocusListener(NormalActivity.this));
		
		seniorRewardEdit.setFilters(new InputFilter[] { filter });
	    
		//输入法不会挡住输入域
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
                | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
	}

	//重写返回键
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
    	boolean consumed;
    	// Back is consumed while the popup is open: it closes the popup and puts savedMonths back
    	// into the term text and the wheel instead of leaving the screen. The text is set before
    	// parsing, so a value that is not an integer still shows, and the failed wheel update is
    	// ignored.
    	if (keyCode == KeyEvent.KEYCODE_BACK && popupWindow.isShowing()) {
    		consumed = true;
    		popupWindow.dismiss();
    		
    		if ( savedMonths != null){
    			try{
    				periodText.setText(savedMonths);
    				wheelPicker.setValue(Integer.parseInt(savedMonths));
    			}catch(Exception e){
    				
    			}
    		}
    		

		} else {
			// Every other key, and back with the popup closed, gets the default handling.
			consumed = super.onKeyDown(keyCode, event);
		}           
    	return consumed;
    }
	
	@Override
	protected void onPause(){
		
		super.onPause();
		
		// When the screen pauses it hides the keyboard and closes the popup, then reports the
		// pause to TCAgent to pair with the call in onResume.
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE); 
		
		imm.hideSoftInputFromWindow(amountEdit.getWindowToken(), 0); 
		
		if(popupWindow.isShowing()){
			popupWindow.dismiss();
		}
		
		TCAgent.onPause(this);
	}
	
	@Override
	protected void onResume(){
		super.onResume();
		TCAgent.onResume(this);
	}
	
	@Override
	protected void onSaveInstanceState(Bundle outState) {
	    super.onSaveInstanceState(outState);

	    // Saves the term text under "textView", the key onCreate reads back.
	    outState.putString("textView", periodText.getText().toString());
	}
}
