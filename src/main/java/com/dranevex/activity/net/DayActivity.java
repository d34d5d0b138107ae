/*
 * Runs the short-term interest calculator screen: a principal and a daily rate typed into two edit
 * fields, and a day count picked from a wheel in a bottom popup and shown in dayValueView.
 * onCreate finds the views, restores a previously picked term from saved state, builds the help
 * dialog and the half-screen popup, then hands this activity to each listener, filter and watcher
 * so they can reach its package-private fields. While the popup is open, the back key closes it
 * and restores the earlier term. onPause hides the keyboard and closes the popup, and
 * onSaveInstanceState stores the term that onCreate reads back.
 */
package com.dranevex.activity.net;

import android.content.Context;
import android.os.Bundle;
import android.text.InputFilter;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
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
import com.dranevex.wheelview.DatePickerWheel;
import com.tendcloud.tenddata.TCAgent;

/**
 * Short-term calculator screen: principal in amountEdit, a daily rate in rateEdit, and a day count
 * picked from a bottom popup wheel shown in dayValueView.
 */
public class DayActivity extends BaseActivity {
	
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

	// 期限按钮
	private RelativeLayout pickerRow;
	
	// 选择的期限
	TextView dayValueView;
	
	// ＝＝＝＝＝＝＝＝＝＝＝ 对话框相关 ＝＝＝＝＝＝＝＝＝＝＝＝
	// 显示按键信息的对话框
	SizedDialog questionDialog;
	
	/** 对话框上的按键 关闭对话框 */
	private Button questionDialogButton;
	
	// 对话框上的文本，标题
	TextView dialogTitleView;
	
	// 对话框上的文本，文字
	TextView dialogTextView;
	// ＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝
	
	// ＝＝＝＝＝＝＝＝＝＝＝＝＝ 期限时间弹出窗口 ＝＝＝＝＝＝＝＝＝＝＝＝＝
	ViewFlipper viewFlipper;// 父布局
	PopupWindow timePopup;// 底部弹出窗口
	DisplayMetrics metrics;
	private Button sureButton;// 确定
	private Button cancelButton;// 取消
	DatePickerWheel wheelPicker;
	private View timePicker;
	String lastValue;// 曾经选择的值
	
	/**
	 * Bundle key shared by onSaveInstanceState and onCreate; if only one side is changed, the
	 * picked term is no longer restored after the activity is recreated.
	 */
	private static final String textViewKey = "textView";

	// ＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝
	String amountBeforeEdit = "";
	
	/**
	 * Both start as empty strings rather than null, and their package-private access lets the
	 * listeners built with this activity read and update them.
	 */
	String rateBeforeEdit = "";
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.day);
		questionButton = (Button) findViewById(R.id.day_question_01);
		beginButton = (Button) findViewById(R.id.day_begin);
		layout = (LinearLayout) findViewById(R.id.day_layout);
		allInterestView = (TextView) findViewById(R.id.day_all_interest);
		allAmountView = (TextView) findViewById(R.id.day_all_amt);
		amountEdit = (EditText) findViewById(R.id.day_01);
		rateEdit = (EditText) findViewById(R.id.day_04);
		generalLayout = (LinearLayout) findViewById(R.id.day_layout_general);
		pickerRow = (RelativeLayout) findViewById(R.id.day_02);
		dayValueView = (TextView) findViewById(R.id.day_03);
		
		// 恢复之前保存的期限
		if (savedInstanceState != null) {
			// Only a non-empty saved term replaces the text, so a fresh start or an empty saved
			// value keeps whatever the layout defines.
			String selectTerm = savedInstanceState.getString(textViewKey);
			if (selectTerm != null && !selectTerm.equals("")) {
				dayValueView.setText(selectTerm);
			}
		}
		
		
		// ＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝ 对话框相关初始化 ＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝
		questionDialog = new SizedDialog(this, 260, 260, R.layout.question_dialog,
				R.style.Theme_dialog);
		questionDialogButton = (Button) questionDialog
				.findViewById(R.id.question_popupWindow);
		dialogTitleView = (TextView) questionDialog
				.findViewById(R.id.dialog_title);
		dialogTextView = (TextView) questionDialog.findViewById(R.id.dialog_text);

		// ＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝

		// ＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝ 期限时间弹出窗口 ＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝
		viewFlipper = new ViewFlipper(this);
		viewFlipper.setInAnimation(AnimationUtils.loadAnimation(this,
				R.anim.dialog_enter));
		viewFlipper.setOutAnimation(AnimationUtils.loadAnimation(this,
				R.anim.dialog_exit));
		// The inflated dialog layout is the flipper's only child; the confirm, cancel and wheel
		// views below are looked up inside it, not in the activity's content view.
		View view = this.getLayoutInflater().inflate(R.layout.time_dialog,null);
		
		viewFlipper.addView(view);
		viewFlipper.setFlipInterval(6000);

		// 获得手机屏幕像素
		metrics = this.getResources().getDisplayMetrics();

		// 创建popupwindow,并且高度为屏幕一半
		timePopup = new PopupWindow(viewFlipper,
				metrics.widthPixels,metrics.heightPixels / 2);

		sureButton = (Button) view.findViewById(R.id.buttonsure);// 确定
		cancelButton = (Button) view.findViewById(R.id.buttoncancle);// 取消
		
		timePicker = view.findViewById(R.id.timePicker1);
		// The wheel gets the same display metrics used to size the popup, then is bound to
		// dayValueView with the day unit and the value 30.
		wheelPicker = new DatePickerWheel(timePicker, metrics);
		
			// 注册监听
			wheelPicker.setup(dayValueView, "天", 30);
		// ＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝
		
		pickerRow.setOnClickListener(new PopupOpenListener(this));
		
		// The confirm button keeps the picked day count; the cancel button puts the previous one
		// back.
		sureButton.setOnClickListener(new DayDialogDismissListener(this));
		
		cancelButton.setOnClickListener(new DayTermRestoreListener(this));
		
		questionDialogButton
				.setOnClickListener(new DayCloseRateDialogListener(this));
		questionButton.setOnClickListener(new DayRateHelpListener(this));
		
		beginButton.setOnClickListener(new DayCalculateListener(this));
		
		amountEdit.addTextChangedListener(new DayAmountWatcher(this));
		// One filter instance is shared by both edit fields, so any change to its rules affects
		// the amount and the daily rate alike.
		final InputFilter lengthfilter = new DayDecimalFilter(this);
		amountEdit.setFilters(new InputFilter[] {lengthfilter});
		// Focus listeners are set per field, so the amount and the rate each react to gaining or
		// losing focus on their own.
		amountEdit.setOnFocusChangeListener(new DayAmountFocusListener(this));

		rateEdit.addTextChangedListener(new DayTextWatcher(this));
		rateEdit.setOnFocusChangeListener(new DayInputFocusListener(this));
		rateEdit.setFilters(new InputFilter[] {lengthfilter});
		
		generalLayout.setOnClickListener(new DayHideKeyboardListener(this));
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		final boolean result;
		// The back key is intercepted only while the popup is showing; otherwise it falls through
		// to the normal handling, which can leave the screen.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && timePopup.isShowing()) {
			timePopup.dismiss();// 关闭底部弹出窗口
			// The text is set before the parse, so if lastValue is not a plain integer the text is
			// still restored, and the NumberFormatException only leaves the wheel where it was.
			if (lastValue != null) {
				try {
					// 取消的时候 还原原有的值
					dayValueView.setText(lastValue);
					wheelPicker.setValue(Integer.parseInt(lastValue));
				} catch (Exception e) {

				}
			}
			// Returning true consumes the back press, so closing the popup does not also finish
			// the activity.
			result = true;
		} else {
			result = super.onKeyDown(keyCode, event);
		}
		return result;
	}

	@Override
	protected void onPause() {
		super.onPause();
		InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
		// Any view's window token works here because all fields share the activity window; this
		// keeps the keyboard from staying up over the next screen.
		imm.hideSoftInputFromWindow(amountEdit.getWindowToken(),
				InputMethodManager.RESULT_UNCHANGED_SHOWN);
		
		// 退出前关闭弹出窗口
		if (timePopup.isShowing()) {
			timePopup.dismiss();
		}
		
		// Paired with the TCAgent.onResume call in onResume so the analytics library can measure
		// time spent on this page.
		TCAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		TCAgent.onResume(this);
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
	    super.onSaveInstanceState(outState);
	    // Saves the displayed term exactly as shown, including any unit text, and onCreate writes
	    // it back verbatim.
	    outState.putString(textViewKey, dayValueView.getText().toString());
	}
}
