/*
 * Runs a housing-loan calculator screen. It reads the loan amount, term and rates from the form,
 * then computes an equal-installment or equal-principal repayment plan for one loan or for a
 * commercial plus fund combination, and shows the monthly payment, total repaid and total
 * interest. onCreate binds the views, builds the selector and question dialogs and four picker
 * popups, and attaches listener objects that each receive this activity. A calculation goes
 * through calculate, which turns the form text into numbers and calls applyRepaymentPlan; that
 * method handles a single loan itself and hands the combined case to calculateSchedule. Both
 * methods write the shared total fields, replace the month-by-month row lists and set which result
 * section is visible, while the package-private mode strings tabType, loanType and priceEntryMode
 * decide the branch each run takes.
 */
package com.dranevex.activity.housingloan;

import android.os.Bundle;
import android.text.InputFilter;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.dranevex.R;
import com.dranevex.dialog.SizedDialog;
import com.dranevex.util.BaseActivity;
import com.dranevex.util.KeyboardLayout;
import com.dranevex.util.NumberFormatUtil;
import com.dranevex.wheelview.DatePickerWheel;
import com.dranevex.wheelview.TimePickerWheel;
import com.tendcloud.tenddata.TCAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/** 房贷计算器 */
public class HousingLoanActivity extends BaseActivity{
	/**
	 * Selects the repayment method: exactly "amt" takes the equal-installment branches of
	 * applyRepaymentPlan and calculateSchedule, and any other value takes the equal-principal
	 * branches.
	 */
	String tabType = "amt";
	/**
	 * Only "3" is tested by the calculation code, as the combined loan; every other value is
	 * computed as a single loan from one amount and rateInput.
	 */
	String loanType = "1";
	/**
	 * When "1", calculate reads the loan amount from amountInput; any other value multiplies
	 * priceInput by areaInput instead.
	 */
	String priceEntryMode = "1";
	
	String savedRateText;
	
	
	
	private Button backButton;
	private Button beginButton;
	
	private TextView monthlyRepayView;
	private TextView totalInterestView;
	private TextView totalRepayView;
	private TextView totalInterestView2;
	private TextView totalRepayView2;
	
	Button equalInstallmentButton;
	Button equalPrincipalButton;
	Button commercialLoanButton;
	Button fundLoanButton;
	Button combinedLoanButton;
	Button totalPriceButton;
	Button unitPriceButton;
	private Button question1Button;
	private Button question2Button;
	
	
	/**
	 * Amount fields are read with separators stripped; the three rate fields are read as typed and
	 * treated as percentages.
	 */
	EditText amountInput;
	EditText priceInput;
	EditText areaInput;
	EditText rateInput;
	EditText fundAmountInput;
	EditText fundRateInput;
	EditText commercialAmountInput;
	EditText commercialRateInput;
	
	
	RelativeLayout totalPriceRow;
	RelativeLayout unitPriceAreaRow;
	RelativeLayout fundAmountRow;
	RelativeLayout fundRateRow;
	RelativeLayout commercialAmountRow;
	RelativeLayout commercialRateRow;
	RelativeLayout priceEntryModeRow;
	RelativeLayout loanRatioRow;
	RelativeLayout rateRow;
	private RelativeLayout equalInstallmentDetailRow;
	private RelativeLayout equalPrincipalDetailRow;
	
	
	TextView rateOptionView;
	TextView fundRateOptionView;
	TextView commercialRateOptionView;
	
	TextView termYearsView;
	TextView termExtraMonthsView;
	TextView termMonthsView;
	TextView loanRatioView;
	private LinearLayout termSelector;
	
	
	
	
	ScrollView scrollContainer;
	LinearLayout bottomBar;
	private KeyboardLayout keyboardLayout;
	private LinearLayout loanRatioSelector;
	
	
	/**
	 * Results of the last calculation. For a single loan only the unsuffixed pair is written; in
	 * calculateSchedule the unsuffixed pair holds the fund part and the pair ending in 2 holds the
	 * commercial part, and the views show their sums.
	 */
	double totalRepayAmount = 0.0D;
	double totalInterestAmount = 0.0D;
	double totalRepayAmount2 = 0.0D;
	double totalInterestAmount2 = 0.0D;
	
	
	/**
	 * Checked with isShowing by calculate and by onKeyDown.
	 */
	PopupWindow termPopup;
	ViewFlipper termFlipper;
	TimePickerWheel termPicker;
	private View termPickerView;
	private Button termSureButton;
	private Button termCancelButton;
	/**
	 * Term texts that the back key writes back into the three term views when it closes the term
	 * popup; a null value leaves its view as it is.
	 */
	String savedTermYears;
	String savedTermExtraMonths;
	String savedTermMonths;
	
	
	
	SizedDialog selectorDialog;
	TextView selectorTitle;
	ListView selectorList;
	ArrayAdapter selectorAdapter;
	private Button selectorCloseButton;
	/**
	 * Eight labels, from 2 to 9 tenths in steps of one.
	 */
	ArrayList loanRatioOptions;
	
	
	
	SizedDialog questionDialog;
	TextView questionTitle;
	TextView questionText;
	private Button questionButton;
	
	
	/**
	 * Equal-installment rows: one HashMap per month with the keys month_repay, genteral_list_amt,
	 * genteral_list_interest and repay_amt, each value a string with two decimals. Each
	 * equal-installment calculation replaces the list with a new one.
	 */
	ArrayList amortizationRows;
	/**
	 * Equal-principal rows with the same four keys; an equal-principal calculation replaces only
	 * this list and leaves amortizationRows from an earlier run as it was.
	 */
	ArrayList equalPrincipalRows;
		
	
	
	PopupWindow ratePopup;
	ViewFlipper rateFlipper;
	DatePickerWheel ratePicker;
	private View ratePickerView;
	private Button rateSureButton;
	private Button rateCancelButton;
	String savedRateOption;
	
	
	PopupWindow fundRatePopup;
	ViewFlipper fundRateFlipper;
	DatePickerWheel fundRatePicker;
	private View fundRatePickerView;
	private Button fundRateSureButton;
	private Button fundRateCancelButton;
	String textBeforeEdit;
	
	
	PopupWindow commercialRatePopup;
	ViewFlipper commercialRateFlipper;
	DatePickerWheel commercialRatePicker;
	private View commercialRatePickerView;
	private Button commercialRateSureButton;
	private Button commercialRateCancelButton;
	
	
	/**
	 * Screen size taken from the resources, used for the selector dialog size and to make every
	 * picker popup full width and half the screen height.
	 */
	DisplayMetrics displayMetrics;
	
	
	LinearLayout equalPrincipalSection;
	LinearLayout equalInstallmentSection;
	
	String currentPicker = "1";
	
	
	private double monthlyRepayAmount = 0.0D;	//标准月供
	private double monthlyRepayAmount2 = 0.0D;	//组合贷款中商业贷款的标准月供
	
	
	/**
	 * 根据贷款期限（月）和贷款种类，按所选利率项填入利率
	 */
	static void applyRateOption(EditText rateEdit, TextView optionView, int months, String loanKind, boolean overwrite) {
		// These starting values are kept when loanKind is neither "1" nor "2", and also for kind
		// "1" when months is 6 or less, 0 included.
		double rate20120706 = 5.6;
		double rate20120608 = 5.85;
		double rate20110707 = 6.1;
		double rate20110406 = 5.85;
		double rate20110209 = 5.6;
		// Kind "1" picks one of four longer-term tiers by month count; for example 240 months
		// lands in the last tier, so the five base values become 6.55, 6.8, 7.05, 6.8 and 6.6.
		if (loanKind.equals("1")) {
			if (months > 6 && months <= 12) {
				rate20120706 = 6.0;
				rate20120608 = 6.31;
				rate20110707 = 6.56;
				rate20110406 = 6.31;
				rate20110209 = 6.06;
			} else if (months > 12 && months <= 36) {
				rate20120706 = 6.15;
				rate20120608 = 6.4;
				rate20110707 = 6.65;
				rate20110406 = 6.4;
				rate20110209 = 6.1;
			} else if (months > 36 && months <= 60) {
				rate20120706 = 6.4;
				rate20120608 = 6.65;
				rate20110707 = 6.9;
				rate20110406 = 6.65;
				rate20110209 = 6.45;
			} else if (months > 60) {
				rate20120706 = 6.55;
				rate20120608 = 6.8;
				rate20110707 = 7.05;
				rate20110406 = 6.8;
				rate20110209 = 6.6;
			}
		} else if (loanKind.equals("2")) {
			// Kind "2" has two tiers split at 60 months: 60 or fewer gets the 4.0 row, anything
			// longer the 4.5 row.
			if (months <= 60) {
				rate20120706 = 4.0;
				rate20120608 = 4.2;
				rate20110707 = 4.45;
				rate20110406 = 4.2;
				rate20110209 = 4.0;
			} else {
				rate20120706 = 4.5;
				rate20120608 = 4.7;
				rate20110707 = 4.9;
				rate20110406 = 4.7;
				rate20110209 = 4.5;
			}
		}
		// Each of the five base rates yields five options: the base itself, an upper option at 1.1
		// times and lower options at 0.85, 0.8 and 0.7 times, while the custom option maps to an
		// empty string. Base entries are stored unformatted through String.valueOf and the others
		// pass through formatAmount, so with a base of 6.55 the base option is "6.55" and the
		// upper option formats 1.1 × 6.55. The map is rebuilt on every call.
		Map<String, String> rateMap = new HashMap<String, String>();
		rateMap.put("自定义利率", "");
		rateMap.put("12年7月6日利率上限（1.1倍）", NumberFormatUtil.formatAmount(String.valueOf(1.1 * rate20120706)));
		rateMap.put("12年7月6日利率基准", String.valueOf(rate20120706));
		rateMap.put("12年7月6日利率下限（85折）", NumberFormatUtil.formatAmount(String.valueOf(0.85 * rate20120706)));
		rateMap.put("12年7月6日利率下限（8折）", NumberFormatUtil.formatAmount(String.valueOf(0.8 * rate20120706)));
		rateMap.put("12年7月6日利率下限（7折）", NumberFormatUtil.formatAmount(String.valueOf(rate20120706 * 0.7)));
		rateMap.put("12年6月8日利率上限（1.1倍）", NumberFormatUtil.formatAmount(String.valueOf(1.1 * rate20120608)));
		rateMap.put("12年6月8日利率基准", String.valueOf(rate20120608));
		rateMap.put("12年6月8日利率下限（85折）", NumberFormatUtil.formatAmount(String.valueOf(0.85 * rate20120608)));
		rateMap.put("12年6月8日利率下限（8折）", NumberFormatUtil.formatAmount(String.valueOf(0.8 * rate20120608)));
		rateMap.put("12年6月8日利率下限（7折）", NumberFormatUtil.formatAmount(String.valueOf(rate20120608 * 0.7)));
		rateMap.put("11年7月7日利率上限（1.1倍）", NumberFormatUtil.formatAmount(String.valueOf(1.1 * rate20110707)));
		rateMap.put("11年7月7日利率基准", String.valueOf(rate20110707));
		rateMap.put("11年7月7日利率下限（85折）", NumberFormatUtil.formatAmount(String.valueOf(0.85 * rate20110707)));
		rateMap.put("11年7月7日利率下限（8折）", NumberFormatUtil.formatAmount(String.valueOf(0.8 * rate20110707)));
		rateMap.put("11年7月7日利率下限（7折）", NumberFormatUtil.formatAmount(String.valueOf(rate20110707 * 0.7)));
		rateMap.put("11年4月6日利率上限（1.1倍）", NumberFormatUtil.formatAmount(String.valueOf(1.1 * rate20110406)));
		rateMap.put("11年4月6日利率基准", String.valueOf(rate20110406));
		rateMap.put("11年4月6日利率下限（85折）", NumberFormatUtil.formatAmount(String.valueOf(0.85 * rate20110406)));
		rateMap.put("11年4月6日利率下限（8折）", NumberFormatUtil.formatAmount(String.valueOf(0.8 * rate20110406)));
		rateMap.put("11年4月6日利率下限（7折）", NumberFormatUtil.formatAmount(String.valueOf(rate20110406 * 0.7)));
		rateMap.put("11年2月9日利率上限（1.1倍）", NumberFormatUtil.formatAmount(String.valueOf(1.1 * rate20110209)));
		rateMap.put("11年2月9日利率基准", String.valueOf(rate20110209));
		rateMap.put("11年2月9日利率下限（85折）", NumberFormatUtil.formatAmount(String.valueOf(0.85 * rate20110209)));
		rateMap.put("11年2月9日利率下限（8折）", NumberFormatUtil.formatAmount(String.valueOf(0.8 * rate20110209)));
		rateMap.put("11年2月9日利率下限（7折）", NumberFormatUtil.formatAmount(String.valueOf(rate20110209 * 0.7)));
		// The option comes from the view's current text and must equal one of the map keys
		// exactly, since the lookup is a plain HashMap get.
		String option = optionView.getText().toString();
		// overwrite only changes the outcome for the custom option: true clears the field to the
		// mapped empty string, false keeps whatever the user typed. For every other option both
		// paths end with the mapped rate in the field.
		if (overwrite) {
			rateEdit.setText(rateMap.get(option));
		}
		if (option.equals("自定义利率")) {
			// 自定义利率时允许手动输入
			rateEdit.setFocusableInTouchMode(true);
			rateEdit.requestFocus();
		} else {
			if (!overwrite) {
				rateEdit.setText(rateMap.get(option));
			}
			// Any table option locks the field so a touch cannot focus it, and the rate stays the
			// looked-up value until the custom option is chosen again.
			rateEdit.setFocusableInTouchMode(false);
			rateEdit.clearFocus();
		}
	}
	
	/** 读取输入并开始计算 */
	static void calculate(HousingLoanActivity activity) {
		activity.amountInput.clearFocus();
		activity.priceInput.clearFocus();
		activity.areaInput.clearFocus();
		activity.rateInput.clearFocus();
		activity.fundAmountInput.clearFocus();
		activity.fundRateInput.clearFocus();
		activity.commercialAmountInput.clearFocus();
		activity.commercialRateInput.clearFocus();
		double loanAmount = 0.0D;
		// Integer.parseInt throws on an empty or non-numeric term text, so termMonthsView must
		// already hold a whole number of months when a calculation starts.
		Integer months = Integer.parseInt(activity.termMonthsView.getText().toString());
		// Only the term popup and the main rate popup are closed here; the fund and commercial
		// rate popups are left in whatever state they are in.
		if (activity.termPopup.isShowing()) {
			activity.termPopup.dismiss();
		}
		if (activity.ratePopup.isShowing()) {
			activity.ratePopup.dismiss();
		}
		// Loan type "3" is the combined commercial plus fund loan; every other type computes a
		// single loan from the first rate field.
		if (!activity.loanType.equals("3")) {
			if (activity.priceEntryMode.equals("1")) {
				// An empty amount counts as 0, but text that is still not a number after separator
				// removal makes parseDouble throw.
				String amountText = NumberFormatUtil.removeSeparators(activity.amountInput.getText().toString());
				if (amountText != null && !amountText.equals("")) {
					loanAmount = Double.parseDouble(amountText);
				}
			} else {
				// 单价 × 面积
				String priceText = NumberFormatUtil.removeSeparators(activity.priceInput.getText().toString());
				String areaText = NumberFormatUtil.removeSeparators(activity.areaInput.getText().toString());
				double price = priceText != null && !priceText.equals("") ? Double.parseDouble(priceText) : 0.0D;
				// Loan amount is price × area. An empty field counts as 0, so the amount becomes
				// 0.
				loanAmount = (areaText != null && !areaText.equals("") ? Double.parseDouble(areaText) : 0.0D) * price;
			}
			// The loan ratio view holds tenths: with a loan of 1,000,000 and a view of "7", 700,000
			// is financed. An empty or non-numeric view makes parseDouble throw.
			double financedAmount = loanAmount * Double.parseDouble(activity.loanRatioView.getText().toString()) / 10.0;
			// Rates are entered in percent and divided by 100 before use: a field of "4.9" is
			// passed on as 0.049.
			String rateText = activity.rateInput.getText().toString();
			double rate = rateText != null && !rateText.equals("") ? Double.parseDouble(rateText) : 0.0D;
			// The second amount and rate are null here; the single-loan branches of
			// applyRepaymentPlan never read them, so they are never unboxed.
			activity.applyRepaymentPlan(activity.tabType, activity.loanType, Double.valueOf(financedAmount), null, months, Double.valueOf(rate / 100.0), null);
		} else {
			String fundAmountText = NumberFormatUtil.removeSeparators(activity.fundAmountInput.getText().toString());
			String fundRateText = activity.fundRateInput.getText().toString();
			String commercialAmountText = NumberFormatUtil.removeSeparators(activity.commercialAmountInput.getText().toString());
			String commercialRateText = activity.commercialRateInput.getText().toString();
			// Each of the four fields falls back to 0 when empty, so a combined loan with only one
			// part filled is computed with the other part as a zero loan that adds nothing to the
			// results.
			double fundAmount = fundAmountText != null && !fundAmountText.equals("") ? Double.parseDouble(fundAmountText) : 0.0D;
			double fundRate = fundRateText != null && !fundRateText.equals("") ? Double.parseDouble(fundRateText) : 0.0D;
			double commercialAmount = commercialAmountText != null && !commercialAmountText.equals("") ? Double.parseDouble(commercialAmountText) : 0.0D;
			double commercialRate = commercialRateText != null && !commercialRateText.equals("") ? Double.parseDouble(commercialRateText) : 0.0D;
			// The argument order matters: the commercial amount and rate go in the first amount and
			// rate slots, the fund ones in the second. calculateSchedule receives them swapped, as
			// fund first and commercial second.
			activity.applyRepaymentPlan(activity.tabType, activity.loanType, Double.valueOf(commercialAmount), Double.valueOf(fundAmount), months,
					Double.valueOf(commercialRate / 100.0), Double.valueOf(fundRate / 100.0));
		}
		// post defers the runnable to the scroll view's message queue, so it runs after this call
		// returns and after the result texts and section visibility set above are in place.
		activity.scrollContainer.post(new ScrollToBottomRunnable(activity));
	}
	
	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// 默认隐藏软键盘，弹出时调整布局大小
		this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN |  
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);		
		
		setContentView(R.layout.housingloan);
		
		
		backButton = (Button) findViewById(R.id.back);
		beginButton = (Button) findViewById(R.id.begin);
		
		// These two sections hold the equal-principal and equal-installment results;
		// applyRepaymentPlan leaves exactly one of them visible after each calculation.
		equalPrincipalSection = (LinearLayout) findViewById(R.id.layout_04);
		equalInstallmentSection = (LinearLayout) findViewById(R.id.layout_08);
		
		
		equalInstallmentButton = (Button) findViewById(R.id.btn_01);
		equalPrincipalButton = (Button) findViewById(R.id.btn_02);
		commercialLoanButton = (Button) findViewById(R.id.btn_03);
		fundLoanButton = (Button) findViewById(R.id.btn_04);
		combinedLoanButton = (Button) findViewById(R.id.btn_05);
		totalPriceButton = (Button) findViewById(R.id.btn_06);
		unitPriceButton = (Button) findViewById(R.id.btn_07);
		question1Button = (Button) findViewById(R.id.question_01);
		question2Button = (Button) findViewById(R.id.question_02);
		
		// Of the three term views, calculate parses only termMonthsView, as the month count.
		termYearsView = (TextView) findViewById(R.id.text_02);
		termExtraMonthsView = (TextView) findViewById(R.id.text_03);
		termMonthsView = (TextView) findViewById(R.id.text_04);
		loanRatioView = (TextView) findViewById(R.id.text_05);
		
		
		
		
		
		termSelector = (LinearLayout) findViewById(R.id.layout_02);
		
		rateOptionView = (TextView) findViewById(R.id.layout_03);
		fundRateOptionView = (TextView) findViewById(R.id.layout_06);
		commercialRateOptionView = (TextView) findViewById(R.id.layout_07);
		
		totalPriceRow = (RelativeLayout) findViewById(R.id.item_01);
		unitPriceAreaRow = (RelativeLayout) findViewById(R.id.item_02);
		fundAmountRow = (RelativeLayout) findViewById(R.id.item_03);
		fundRateRow = (RelativeLayout) findViewById(R.id.item_04);
		commercialAmountRow = (RelativeLayout) findViewById(R.id.item_05);
		commercialRateRow = (RelativeLayout) findViewById(R.id.item_06);
		priceEntryModeRow = (RelativeLayout) findViewById(R.id.item_07);
		loanRatioRow = (RelativeLayout) findViewById(R.id.item_08);
		rateRow = (RelativeLayout) findViewById(R.id.item_09);
		
		amountInput = (EditText) findViewById(R.id.edittext_01);
		priceInput = (EditText) findViewById(R.id.edittext_02);
		areaInput = (EditText) findViewById(R.id.edittext_03);
		rateInput = (EditText) findViewById(R.id.edittext_04);
		fundAmountInput = (EditText) findViewById(R.id.edittext_05);
		fundRateInput = (EditText) findViewById(R.id.edittext_06);
		commercialAmountInput = (EditText) findViewById(R.id.edittext_07);
		commercialRateInput = (EditText) findViewById(R.id.edittext_08);
		
		equalInstallmentDetailRow = (RelativeLayout) findViewById(R.id.dtl_01);
		equalPrincipalDetailRow = (RelativeLayout) findViewById(R.id.dtl_02);
		bottomBar = (LinearLayout) findViewById(R.id.bottom);
		
		//软键盘监听
		this.keyboardLayout = (KeyboardLayout) this.findViewById(R.id.key_layout);
        // This listener and every listener, watcher and filter attached below are built with this
        // activity as their argument.
        keyboardLayout.setOnKeyboardStateListener(new KeyboardVisibilityListener(this));
		bottomBar.setOnClickListener(new TrainClickListener(this));
		
		
		monthlyRepayView = (TextView) findViewById(R.id.monthly_amt);
		totalInterestView = (TextView) findViewById(R.id.all_interest);
		totalRepayView = (TextView) findViewById(R.id.all_amt);
		
		totalInterestView2 = (TextView) findViewById(R.id.all_interest_01);
		totalRepayView2 = (TextView) findViewById(R.id.all_amt_01);
		scrollContainer = (ScrollView) findViewById(R.id.scroll);
		
		
		// 获取屏幕的宽度和高度
		displayMetrics = getResources().getDisplayMetrics();
		loanRatioSelector = (LinearLayout) findViewById(R.id.layout_05);
		
		
		// The selector dialog gets 270 as its second argument on screens exactly 540 pixels wide
		// and 260 on any other width; the third argument is 350 either way.
		if (displayMetrics.widthPixels == 540) {
			selectorDialog = new SizedDialog(this, 270, 350, R.layout.dialog_selector, R.style.Theme_dialog_h);
		} else {
			selectorDialog = new SizedDialog(this, 260, 350, R.layout.dialog_selector, R.style.Theme_dialog_h);
		}
		
		
		selectorTitle = (TextView) selectorDialog.findViewById(R.id.dialog_selector_title);
		selectorCloseButton = (Button) selectorDialog.findViewById(R.id.dialog_selector_close);
		selectorList = (ListView) selectorDialog.findViewById(R.id.dialog_listview);
		
		
		loanRatioOptions = new ArrayList();
		loanRatioOptions.add("2成");
		loanRatioOptions.add("3成");
		loanRatioOptions.add("4成");
		loanRatioOptions.add("5成");
		loanRatioOptions.add("6成");
		loanRatioOptions.add("7成");
		loanRatioOptions.add("8成");
		loanRatioOptions.add("9成");
				
		
		
		selectorCloseButton.setOnClickListener(new DismissClickListener(this));
		
		
		questionDialog = new SizedDialog(this, 
				260,
				260,
				R.layout.question_dialog, R.style.Theme_dialog);
		
		
		questionButton = (Button) questionDialog.findViewById(R.id.question_popupWindow);
		questionTitle = (TextView) questionDialog.findViewById(R.id.dialog_title);
		questionText = (TextView) questionDialog.findViewById(R.id.dialog_text);
		
		// Each picker popup is built the same way: a ViewFlipper holding one inflated dialog view,
		// enter and exit animations, sure and cancel buttons, and a wheel built on the dialog's
		// picker view.
		termFlipper = new ViewFlipper(this);
		termFlipper.setInAnimation(AnimationUtils.loadAnimation(this,
				R.anim.dialog_enter));
		termFlipper.setOutAnimation(AnimationUtils.loadAnimation(this,
				R.anim.dialog_exit));
		View termDialogView = getLayoutInflater().inflate(R.layout.timedialog, null);
		termFlipper.addView(termDialogView);
		termFlipper.setFlipInterval(6000);
		termSureButton = (Button) termDialogView.findViewById(R.id.buttonsure);
		termCancelButton = (Button) termDialogView.findViewById(R.id.buttoncancle);
		termPickerView = termDialogView.findViewById(R.id.timePicker1);
		// The term wheel is given all three term views, whereas each rate wheel further down is
		// given a single option view.
		termPicker = new TimePickerWheel(termPickerView, displayMetrics);
		termPicker.bindTextViews(termYearsView, termExtraMonthsView, termMonthsView);
		// Every popup is as wide as the screen and half its height.
		termPopup = new PopupWindow(termFlipper, displayMetrics.widthPixels,
				displayMetrics.heightPixels / 2);
		
		termSureButton.setOnClickListener(new TermConfirmClickListener(this));
		
		
		
		termCancelButton.setOnClickListener(new TermCancelClickListener(this));
		
		
		termSelector.setOnClickListener(new TermPopupClickListener(this));
		
		
		
		
		rateFlipper = new ViewFlipper(this);
		rateFlipper.setInAnimation(AnimationUtils.loadAnimation(this,
				R.anim.dialog_enter));
		rateFlipper.setOutAnimation(AnimationUtils.loadAnimation(this,
				R.anim.dialog_exit));
		// Each rate popup inflates its own copy of time_dialog, so the three rate popups have
		// separate sure and cancel buttons and separate wheels even though they look up the same
		// ids.
		View rateDialogView = getLayoutInflater().inflate(R.layout.time_dialog, null);
		rateFlipper.addView(rateDialogView);
		rateFlipper.setFlipInterval(6000);
		rateSureButton = (Button) rateDialogView.findViewById(R.id.buttonsure);
		rateCancelButton = (Button) rateDialogView.findViewById(R.id.buttoncancle);
		ratePickerView = rateDialogView.findViewById(R.id.timePicker1);
		ratePicker = new DatePickerWheel(ratePickerView, displayMetrics);
		ratePicker.bindTextView(rateOptionView);
		ratePopup = new PopupWindow(rateFlipper, displayMetrics.widthPixels,
				displayMetrics.heightPixels / 2);
		
		rateSureButton.setOnClickListener(new RateOptionConfirmClickListener(this));
		
		
		
		rateCancelButton.setOnClickListener(new RateOptionCancelClickListener(this));
		
		
		rateOptionView.setOnClickListener(new RateOptionPopupClickListener(this));
		
		
		fundRateFlipper = new ViewFlipper(this);
		fundRateFlipper.setInAnimation(AnimationUtils.loadAnimation(
				this, R.anim.dialog_enter));
		fundRateFlipper.setOutAnimation(AnimationUtils.loadAnimation(
				this, R.anim.dialog_exit));
		View fundRateDialogView = getLayoutInflater().inflate(R.layout.time_dialog,
				null);
		fundRateFlipper.addView(fundRateDialogView);
		fundRateFlipper.setFlipInterval(6000);
		fundRateSureButton = (Button) fundRateDialogView
				.findViewById(R.id.buttonsure);
		fundRateCancelButton = (Button) fundRateDialogView
				.findViewById(R.id.buttoncancle);
		fundRatePickerView = fundRateDialogView
				.findViewById(R.id.timePicker1);
		fundRatePicker = new DatePickerWheel(fundRatePickerView,
				displayMetrics);
		fundRatePicker.bindTextView(fundRateOptionView);
		fundRatePopup = new PopupWindow(
				fundRateFlipper, displayMetrics.widthPixels,
				displayMetrics.heightPixels / 2);
		
		fundRateSureButton.setOnClickListener(new FundRateOptionConfirmClickListener(this));
		
		
		fundRateCancelButton.setOnClickListener(new FundRateOptionCancelClickListener(this));
		
		
		fundRateOptionView.setOnClickListener(new FundRateOptionPopupClickListener(this));
		
		
		
		commercialRateFlipper = new ViewFlipper(this);
		commercialRateFlipper.setInAnimation(AnimationUtils.loadAnimation(
				this, R.anim.dialog_enter));
		commercialRateFlipper.setOutAnimation(AnimationUtils.loadAnimation(
				this, R.anim.dialog_exit));
		View commercialRateDialogView = getLayoutInflater().inflate(R.layout.time_dialog,
				null);
		commercialRateFlipper.addView(commercialRateDialogView);
		commercialRateFlipper.setFlipInterval(6000);
		commercialRateSureButton = (Button) commercialRateDialogView
				.findViewById(R.id.buttonsure);
		commercialRateCancelButton = (Button) commercialRateDialogView
				.findViewById(R.id.buttoncancle);
		commercialRatePickerView = commercialRateDialogView
				.findViewById(R.id.timePicker1);
		commercialRatePicker = new DatePickerWheel(commercialRatePickerView,
				displayMetrics);
		commercialRatePicker.bindTextView(commercialRateOptionView);
		commercialRatePopup = new PopupWindow(
				commercialRateFlipper, displayMetrics.widthPixels,
				displayMetrics.heightPixels / 2);
		
		commercialRateSureButton.setOnClickListener(new CommercialRateOptionConfirmClickListener(this));
		
		
		commercialRateCancelButton.setOnClickListener(new CommercialRateOptionCancelClickListener(this));
		
		
		commercialRateOptionView.setOnClickListener(new CommercialRateOptionPopupClickListener(this));
		
		
		backButton.setOnClickListener(new FinishClickListener(this));
		
		
		
		beginButton.setOnClickListener(new LoanCalcEventClickListener(this));
		
		
		// The calculation code only reads tabType, loanType and priceEntryMode; it does not look
		// at these buttons directly.
		equalInstallmentButton.setOnClickListener(new AmtModeClickListener(this));
		
		
		equalPrincipalButton.setOnClickListener(new InterestTabClickListener(this));
		
		
		commercialLoanButton.setOnClickListener(new CommercialLoanTabClickListener(this));
		
		
		fundLoanButton.setOnClickListener(new FundLoanTabClickListener(this));
		
		
		combinedLoanButton.setOnClickListener(new CombinedLoanTabClickListener(this));
		
		
		totalPriceButton.setOnClickListener(new TotalPriceModeClickListener(this));
		
		unitPriceButton.setOnClickListener(new UnitPriceModeClickListener(this));
		
		
		
		
		question1Button.setOnClickListener(new ShowIntroClickListener(this));
		
		question2Button.setOnClickListener(new ShowExplainClickListener(this));
		
		
		
		questionButton.setOnClickListener(new DismissExplainClickListener(this));
		
		
		loanRatioSelector.setOnClickListener(new ShowLoanRatioClickListener(this));
		
		
		amountInput.addTextChangedListener(new LoanAmountTextWatcher(this));
		
		// One filter instance is shared by all eight input fields, and setFilters replaces any
		// filters the layout declared on each of them.
		DecimalInputFilter decimalFilter = new DecimalInputFilter(this);
		amountInput.setFilters(new InputFilter[] { decimalFilter });
		amountInput.setOnFocusChangeListener(new LoanAmountFocusListener(this));
		
		
		priceInput.addTextChangedListener(new UnitPriceTextWatcher(this));
		
		priceInput.setFilters(new InputFilter[] { decimalFilter });
		priceInput.setOnFocusChangeListener(new UnitPriceFocusListener(this));
		
		
		areaInput.addTextChangedListener(new AreaTextWatcher(this));
		
		
		areaInput.setFilters(new InputFilter[] { decimalFilter });
		areaInput.setOnFocusChangeListener(new AreaFocusListener(this));
		
		
		
		rateInput.addTextChangedListener(new RateTextWatcher(this));
		
		
		rateInput.setFilters(new InputFilter[] { decimalFilter });
		rateInput.setOnFocusChangeListener(new RateFocusListener(this));
		
		// rateInput starts unfocusable, and applyRateOption makes it touch-focusable only for the
		// custom option; the fund and commercial rate fields are not locked here.
		rateInput.setFocusable(false);
		
		
		
		
		
		fundAmountInput.addTextChangedListener(new FundAmountTextWatcher(this));
		
		
		fundAmountInput.setFilters(new InputFilter[] { decimalFilter });
		fundAmountInput.setOnFocusChangeListener(new FundAmountFocusListener(this));
		
		
		
		fundRateInput.addTextChangedListener(new FundRateTextWatcher(this));
		
		fundRateInput.setFilters(new InputFilter[] { decimalFilter });
		fundRateInput.setOnFocusChangeListener(new FundRateFocusListener(this));
		
		
		
		commercialAmountInput.addTextChangedListener(new CommercialAmountTextWatcher(this));
		
		
		
		commercialAmountInput.setFilters(new InputFilter[] { decimalFilter });
		commercialAmountInput.setOnFocusChangeListener(new CommercialAmountFocusListener(this));
		
		
		commercialRateInput.addTextChangedListener(new CommercialRateTextWatcher(this));
		
		commercialRateInput.setFilters(new InputFilter[] { decimalFilter });
		commercialRateInput.setOnFocusChangeListener(new CommercialRateFocusListener(this));
		
		
		
		// Each result section's detail row gets its own listener.
		equalInstallmentDetailRow.setOnClickListener(new EqualInstallmentDetailClickListener(this));
		
		equalPrincipalDetailRow.setOnClickListener(new EqualPrincipalDetailClickListener(this));
		
		
		
		
	}
	
	
	
	
	
	
	
	
	/**
	 * 商业贷款／公积金贷款
	 * Calculate the amortization schedule..
	 */
	private void calculateSchedule(final String amountType, Integer termMonths, Double fundAmount, Double fundRate, Double commercialAmount, Double commercialRate) {
		// Zero base for the rate tests below: a rate must exceed it by more than 0.00001 to use
		// the annuity formula, so zero and negative rates split the principal evenly over the
		// months.
		double currentYearRate = 0.0D;	// 当前利率
		
		if (amountType.equals("amt")) {
			double remainingPrincipal = fundAmount;
			
			
			Integer repayMonths;
			// A term of 0 is treated as 1 month so the divisions below never divide by zero. The
			// schedule loop still uses termMonths, so it then produces no rows.
			if (termMonths == 0) {
				repayMonths = 1;
			} else {
				repayMonths = termMonths;
			}
			// Annuity payment P·r·(1+r)^n / ((1+r)^n − 1), where r is the yearly rate over 12. For
			// 100,000 at 0.06 over 12 months, r is 0.005 and the payment is about 8,606.64, so
			// about 103,279.7 is repaid and about 3,279.7 is interest.
			if(fundRate - currentYearRate > 0.00001) {
				monthlyRepayAmount = fundAmount * (fundRate / 12) * Math.pow(1 + fundRate / 12, repayMonths) / (Math.pow(1 + fundRate / 12, repayMonths) - 1);
			} else {
				// 利率=0的情况
				monthlyRepayAmount = fundAmount / repayMonths;
			}
			totalRepayAmount = monthlyRepayAmount * repayMonths;
			totalInterestAmount = totalRepayAmount - fundAmount;
			// 避免出现负数
			totalRepayAmount = Math.abs(totalRepayAmount);
			totalInterestAmount = Math.abs(totalInterestAmount);
			
			
			
			
			
			
			//商业贷款
			double commercialYearlyRate = commercialRate;	// 商贷利率
			
			
			// The commercial part uses the same formula with the same month count, so both parts
			// finish in the same month.
			if(commercialRate - currentYearRate > 0.00001) {
				monthlyRepayAmount2 = commercialAmount * (commercialRate / 12) * Math.pow(1 + commercialRate / 12, repayMonths) / (Math.pow(1 + commercialRate / 12, repayMonths) - 1);
			} else {
				
				monthlyRepayAmount2 = commercialAmount / repayMonths;
			}
			totalRepayAmount2 = monthlyRepayAmount2 * repayMonths;
			totalInterestAmount2 = totalRepayAmount2 - commercialAmount;
			// 避免出现负数
			totalRepayAmount2 = Math.abs(totalRepayAmount2);
			totalInterestAmount2 = Math.abs(totalInterestAmount2);
			
			
			
			
			
			//定义参数
			double monthlyInterest = 0.0D;
			double monthlyPrincipal = 0.0D;
			double fundYearlyRate = fundRate;	// 公积金利率
			
			
			double remainingPrincipal2 =  commercialAmount;
			double monthlyInterest2 = 0.0D;
			double monthlyPrincipal2 = 0.0D;
			
			
			// Both loans advance together month by month. Each row's interest is the remaining
			// principal times the yearly rate over 12, its principal is the fixed payment minus
			// that interest, and each stored value is the sum of the two parts.
			amortizationRows = new ArrayList();
		    for(int i = 0;i < termMonths; i++) {
				final HashMap amortizationItem = new HashMap();
						
				monthlyInterest = fundYearlyRate / 12 * remainingPrincipal;
				monthlyPrincipal = monthlyRepayAmount - monthlyInterest;
				remainingPrincipal = remainingPrincipal - monthlyPrincipal;
			
				
				monthlyInterest2 = commercialYearlyRate / 12 * remainingPrincipal2;
				monthlyPrincipal2 = monthlyRepayAmount2 - monthlyInterest2;
				remainingPrincipal2 = remainingPrincipal2 - monthlyPrincipal2;
				
				amortizationItem.put("month_repay",String.format("%.2f", monthlyRepayAmount + monthlyRepayAmount2));
				
				amortizationItem.put("genteral_list_amt", String.format("%.2f", monthlyPrincipal + monthlyPrincipal2));
				
				amortizationItem.put("genteral_list_interest", String.format("%.2f", monthlyInterest + monthlyInterest2));
				// Any remainder below 0.01, negative ones included, is set to 0 before formatting,
				// and that zero carries into the next month's interest.
				if(remainingPrincipal < 0.01) remainingPrincipal=0;
				if(remainingPrincipal2 < 0.01) remainingPrincipal2=0;
				amortizationItem.put("repay_amt", String.format("%.2f", remainingPrincipal + remainingPrincipal2));
				amortizationRows.add(amortizationItem);
			}
			
			
			// The result views show the sum of both parts; the per-part totals stay in the fields.
			monthlyRepayView.setText(NumberFormatUtil.formatAmount(String.valueOf(monthlyRepayAmount + monthlyRepayAmount2)));
			totalRepayView.setText(NumberFormatUtil.formatAmount(String.valueOf(totalRepayAmount + totalRepayAmount2)));
			totalInterestView.setText(NumberFormatUtil.formatAmount(String.valueOf(totalInterestAmount + totalInterestAmount2)));
			return;
		}
		
		
		//等额本金
		double totalAllAmount = 0.0D;
		double lastMonthPrincipal2 = 0.0D;
		
		double totalAllAmount2 = 0.0D;
		
		// Equal principal: every month repays amount / months of principal plus interest on the
		// principal still owed at the start of that month, so payments fall by a fixed step each
		// month.
		equalPrincipalRows = new ArrayList();
		// For a fund part of 120,000 at 0.06 over 12 months, month 0 pays 10,000 + 120,000 × 0.005
		// = 10,600 and month 11 pays 10,000 + 10,000 × 0.005 = 10,050.
		for (int i = 0; i < termMonths; i++) {
			/*
			 * 公积金
			 * fundAmount 公积金额
			 * fundRate 公积金利率
			 * termMonths 还款月数
			 * 
			 */
			double fundMonthly = fundAmount/termMonths + (fundAmount-(fundAmount/termMonths)*i)*(fundRate/12);
			totalAllAmount+=fundMonthly;				
			/*
			 * 商业贷款
			 * commercialAmount 商贷金额
			 * commercialRate 商贷利率
			 */
			lastMonthPrincipal2 = commercialAmount - commercialAmount/termMonths*i;
			// lastMonthPrincipal2 is the commercial principal still owed before month i's payment.
			double commercialMonthly = commercialAmount/termMonths + lastMonthPrincipal2*(commercialRate/12);
			totalAllAmount2 +=commercialMonthly;
			
			HashMap amortizationItem = new HashMap();
			amortizationItem.put("month_repay",String.format("%.2f", fundMonthly+commercialMonthly));
			amortizationItem.put("genteral_list_amt", String.format("%.2f", (fundAmount/termMonths+commercialAmount/termMonths)));
			amortizationItem.put("genteral_list_interest", String.format("%.2f", (fundMonthly-fundAmount/termMonths+commercialMonthly-commercialAmount/termMonths)));
			// repay_amt is the combined principal left after this month's payment, which comes to
			// about 0 on the last row.
			amortizationItem.put("repay_amt", String.format("%.2f", fundAmount-(fundAmount/termMonths)*(i+1)+commercialAmount-(commercialAmount/termMonths)*(i+1)));
							
			equalPrincipalRows.add(amortizationItem);
			
		}
		
		// With the 120,000 example the payments sum to 123,900, leaving 3,900 interest. If
		// termMonths is 0 the loop never runs, so both totals are 0, the interests come out
		// negative and are clamped to 0.
		totalRepayAmount = totalAllAmount;
		totalInterestAmount = totalRepayAmount - fundAmount;
		if(totalInterestAmount<0.001) totalInterestAmount=0;
		
		
		totalRepayAmount2 = totalAllAmount2;
		totalInterestAmount2 = totalRepayAmount2 - commercialAmount;
		if(totalInterestAmount2<0.001) totalInterestAmount2=0;
		
		// Equal-principal results go to the views ending in 2, separate from the equal-installment
		// views.
		totalInterestView2.setText(NumberFormatUtil.formatAmount(String.valueOf(totalInterestAmount+totalInterestAmount2)));
		totalRepayView2.setText(NumberFormatUtil.formatAmount(String.valueOf(totalRepayAmount+totalRepayAmount2)));
		
	}
	
	/** Recalculate the amortization schedule. */
	final void applyRepaymentPlan(final String paymentMode, final String loanType, final Double amount, 
			final Double amount2, final Integer termMonths, final Double rate, final Double rate2) {
		// Zero base for the rate test, as in calculateSchedule. For a loanType other than "3",
		// amount2 and rate2 are never read and may be null; for "3" they must be non-null, because
		// calculateSchedule unboxes them.
		double currentYearRate=0;
		
		if (paymentMode.equals("amt")) {
			// 等额本息
			if (!loanType.equals("3")) {
				double remainingPrincipal = amount;
				Integer repayMonths;
				// As in calculateSchedule, a term of 0 becomes 1 for the formula, and the loop
				// over termMonths produces no rows.
				if (termMonths == 0) {
					repayMonths = 1;
				} else {
					repayMonths = termMonths;
				}
				// At or below the 0.00001 threshold the loan is split evenly; for example 120,000
				// at rate 0 over 12 months gives 10,000 a month and zero interest.
				if(rate - currentYearRate > 0.00001) {
					monthlyRepayAmount = amount * (rate / 12) * Math.pow(1 + rate / 12, repayMonths) / (Math.pow(1 + rate / 12, repayMonths) - 1);
				} else {
					monthlyRepayAmount = amount / repayMonths;
				}
				// The totals use repayMonths, so a term of 0 reports the totals of a one-month
				// loan.
				totalRepayAmount = monthlyRepayAmount * repayMonths;
				totalInterestAmount = totalRepayAmount - amount;
				// 避免出现负数
				totalRepayAmount = Math.abs(totalRepayAmount);
				totalInterestAmount = Math.abs(totalInterestAmount);
				
				amortizationRows = new ArrayList();
				// First row of the 100,000 at 0.06 over 12 months example: interest 500, principal
				// 8,106.64, remaining 91,893.36.
				for (int month = 0; month < termMonths; month++) {
					final HashMap amortizationItem = new HashMap();
					
					final double monthlyInterest = rate / 12 * remainingPrincipal;
					final double monthlyPrincipal = monthlyRepayAmount - monthlyInterest;
					remainingPrincipal = remainingPrincipal - monthlyPrincipal;
					amortizationItem.put("month_repay",String.format("%.2f", monthlyRepayAmount));
					amortizationItem.put("genteral_list_amt", String.format("%.2f", monthlyPrincipal));
					amortizationItem.put("genteral_list_interest", String.format("%.2f", monthlyInterest));
					// The clamp runs before formatting, so the last row cannot show a tiny
					// leftover or negative balance, and the zero carries into any later iteration.
					if (remainingPrincipal < 0.01) {
						remainingPrincipal = 0.0D;
					}
					amortizationItem.put("repay_amt", String.format("%.2f", remainingPrincipal));
					amortizationRows.add(amortizationItem);
				}
				
				monthlyRepayView.setText(NumberFormatUtil.formatAmount(String.valueOf(monthlyRepayAmount)));
				totalRepayView.setText(NumberFormatUtil.formatAmount(String.valueOf(totalRepayAmount)));
				totalInterestView.setText(NumberFormatUtil.formatAmount(String.valueOf(totalInterestAmount)));
			} else {
				// 商业贷款与公积金贷款组合计算
				calculateSchedule(paymentMode, termMonths, amount2, rate2, amount, rate);
			}
			// Equal-installment results and equal-principal results use separate sections: this
			// branch shows equalInstallmentSection and hides equalPrincipalSection. The end of the
			// method does the reverse.
			equalInstallmentSection.setVisibility(View.VISIBLE);
			equalPrincipalSection.setVisibility(View.GONE);
			return;
		}
		// 等额本金
		if (!loanType.equals("3")) {
			// Running sum of the monthly payments, which becomes the total repaid.
			double totalImt = 0.0D;
			
			
			final double totalAmount = amount; 
			
			equalPrincipalRows = new ArrayList();
			// With termMonths 0 the loop does not run: no rows are produced, total repaid is 0, and
			// the interest is clamped to 0.
			for (int i = 0; i < termMonths; i++) {
				/*
				 * 商管贷
				 * totalAmount 总额
				 * rate 利率
				 * termMonths 还款月数
				 */
				final double monthlyPayment = totalAmount / termMonths + (totalAmount - totalAmount / termMonths * i) * (rate / 12);
				totalImt += monthlyPayment;
				final HashMap amortizationItem2 = new HashMap();
				
				amortizationItem2.put("month_repay", String.format("%.2f", monthlyPayment));
				amortizationItem2.put("genteral_list_amt", String.format("%.2f", amount / termMonths));
				amortizationItem2.put("genteral_list_interest", String.format("%.2f", monthlyPayment - amount / termMonths));
				amortizationItem2.put("repay_amt", String.format("%.2f", amount - amount / termMonths * (i + 1)));
				
				equalPrincipalRows.add(amortizationItem2);
			}
			// Total interest is whatever was repaid beyond the principal: 3,900 in the example
			// above.
			totalRepayAmount = totalImt;
			totalInterestAmount = totalRepayAmount - amount;
			if (totalInterestAmount < 0.001) {
				totalInterestAmount = 0.0D;
			}
			totalInterestView2.setText(NumberFormatUtil.formatAmount(String.valueOf(totalInterestAmount)));
			totalRepayView2.setText(NumberFormatUtil.formatAmount(String.valueOf(totalRepayAmount)));
		} else {
			// 商业贷款与公积金贷款组合计算
			calculateSchedule(paymentMode, termMonths, amount2, rate2, amount, rate);
		}
		equalInstallmentSection.setVisibility(View.GONE);
		equalPrincipalSection.setVisibility(View.VISIBLE);
	}

	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back closes at most one popup per press, checked in the order term, rate, fund rate,
		// commercial rate, and consumes the key. With no popup open, or for any other key, the
		// event goes to the superclass.
		if (keyCode != KeyEvent.KEYCODE_BACK) {
			return super.onKeyDown(keyCode, event);
		} else if (termPopup.isShowing()) {
			termPopup.dismiss();
			if (savedTermYears != null) {
				termYearsView.setText(savedTermYears);
			}
			if (savedTermExtraMonths != null) {
				termExtraMonthsView.setText(savedTermExtraMonths);
			}
			if (savedTermMonths != null) {
				termMonthsView.setText(savedTermMonths);
			}
			// The wheel is reset only when both saved strings parse as integers; a parse failure
			// is swallowed, which leaves the restored texts in place and the wheel where it was.
			if (savedTermYears != null && savedTermExtraMonths != null) {
				try {
					Integer year = Integer.parseInt(savedTermYears);
					Integer month = Integer.parseInt(savedTermExtraMonths);
					termPicker.setTerm(year.intValue(), month.intValue());
				} catch (Exception e) {
				}
			}
			return true;
		} else if (ratePopup.isShowing()) {
			ratePopup.dismiss();
			// The rate-option popups restore their wheels from the same saved option field.
			ratePicker.setSelectedValue(savedRateOption);
			return true;
		} else if (fundRatePopup.isShowing()) {
			fundRatePopup.dismiss();
			fundRatePicker.setSelectedValue(savedRateOption);
			return true;
		} else if (commercialRatePopup.isShowing()) {
			commercialRatePopup.dismiss();
			commercialRatePicker.setSelectedValue(savedRateOption);
			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		// Reports the pause to TCAgent after the superclass has run, pairing with the call in
		// onResume.
		TCAgent.onPause(this);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// Reports the resume to TCAgent each time the screen returns to the foreground.
		TCAgent.onResume(this);
	}
	
}
