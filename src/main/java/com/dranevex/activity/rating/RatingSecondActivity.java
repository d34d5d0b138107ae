/*
 * Runs the second page of the rating questionnaire: occupation, income, house status, car status
 * and card limit, each showing a Chinese option label read back from the shared "ratingdata"
 * preferences. This page builds a single selector dialog, unlike the three on the first page, and
 * a help dialog. Click listeners get this activity so they can reach those views. checkFilled
 * unlocks the next button once all five fields show text, and valueMap maps each label to a score
 * string.
 */
package com.dranevex.activity.rating;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.dranevex.R;
import com.dranevex.dialog.SizedDialog;
import com.dranevex.util.BaseActivity;
import com.tendcloud.tenddata.TCAgent;

import java.util.ArrayList;
import java.util.HashMap;

public class RatingSecondActivity extends BaseActivity {
	TextView carStatusText;
	TextView cardLimitText;
	SharedPreferences sharedPreferences;
	private Button backButton;
	ArrayList carStatusList;
	ArrayList cardLimitList;
	SizedDialog dialog;
	TextView dialogTitle;
	TextView dialogText;
	private Button dialogClose;
	ListView dialogListView;
	ArrayList houseStatusList;
	TextView houseStatusText;
	SizedDialog questionDialog;
	TextView incomeText;
	TextView questionDialogTitle;
	ArrayList incomeList;
	private Button mainButton;
	TextView occupationText;
	private Button nextButton;
	ArrayList occupationList;
	private Button questionButton;
	private Button questionPopupButton;
	ArrayAdapter listAdapter;
	HashMap<String, String> valueMap;

	/**
	 * Same rule as the first page, applied to five fields: the button is enabled only when no
	 * field text is empty, and it is never disabled again.
	 */
	public final void checkFilled() {
		String occupation = this.occupationText.getText().toString();
		String income = this.incomeText.getText().toString();
		String houseStatus = this.houseStatusText.getText().toString();
		String carStatus = this.carStatusText.getText().toString();
		String cardLimit = this.cardLimitText.getText().toString();
		if ((!occupation.equals("")) && (!income.equals("")) && (!houseStatus.equals(""))
				&& (!carStatus.equals("")) && (!cardLimit.equals(""))) {
			this.nextButton.setClickable(true);
			this.nextButton.setBackgroundResource(R.drawable.question_selector);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ratingsecond);
		this.occupationText = ((TextView) findViewById(R.id.rating_second_01));
		this.incomeText = ((TextView) findViewById(R.id.rating_second_02));
		this.houseStatusText = ((TextView) findViewById(R.id.rating_second_03));
		this.carStatusText = ((TextView) findViewById(R.id.rating_second_04));
		this.cardLimitText = ((TextView) findViewById(R.id.rating_second_05));
		this.backButton = ((Button) findViewById(R.id.ratingsecond_back));
		this.nextButton = ((Button) findViewById(R.id.rating_second_next));
		this.mainButton = ((Button) findViewById(R.id.ratingsecond_main));
		this.sharedPreferences = getSharedPreferences("ratingdata", MODE_PRIVATE);
		// Only a width of exactly 540 pixels takes the first branch. Both branches share the
		// second number, the layout and the style, so only the first number differs (270 vs 260).
		DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
		if(displayMetrics.widthPixels ==540){
			this.dialog = new SizedDialog(this, 270, 350, R.layout.dialog_selector,
					R.style.Theme_dialog_h);
		}else{
			this.dialog = new SizedDialog(this, 260, 350, R.layout.dialog_selector,
					R.style.Theme_dialog_h);
		}
		// This page has only one selector dialog, so these three view fields are the single set
		// that all five picker listeners can reach through this activity.
		this.dialogTitle = ((TextView) this.dialog
				.findViewById(R.id.dialog_selector_title));
		this.dialogClose = ((Button) this.dialog
				.findViewById(R.id.dialog_selector_close));
		this.dialogListView = ((ListView) this.dialog
				.findViewById(R.id.dialog_listview));
		this.questionButton = ((Button) findViewById(R.id.ratingsecond_question));
		this.questionDialog = new SizedDialog(this, 260, 260,
				R.layout.question_dialog, R.style.Theme_dialog);
		// dialogText belongs to the help dialog, while dialogTitle above belongs to the selector
		// dialog. The help dialog's own title is questionDialogTitle.
		this.dialogText = ((TextView) this.questionDialog
				.findViewById(R.id.dialog_text));
		this.questionDialogTitle = ((TextView) this.questionDialog
				.findViewById(R.id.dialog_title));
		this.questionPopupButton = ((Button) this.questionDialog
				.findViewById(R.id.question_popupWindow));
		// The listener is attached now but has no effect until checkFilled makes the button
		// clickable. It starts disabled and greyed until then.
		this.nextButton.setOnClickListener(new RatingSecondSubmitListener(this));
		this.nextButton.setClickable(false);
		this.nextButton.setBackgroundResource(R.drawable.question_press);
		// Insertion order sets display order, and each label must exactly match its valueMap key
		// for the score lookup to work.
		this.occupationList = new ArrayList();
		this.occupationList.add("高级管理人员");
		this.occupationList.add("中级管理人员/私营业主/法人");
		this.occupationList.add("中级职称/高级职称");
		this.occupationList.add("普通职员");
		this.occupationList.add("村委干部");
		this.occupationList.add("村民/士兵");
		this.occupationList.add("自由职业/无业/其他");
		this.incomeList = new ArrayList();
		this.incomeList.add("2000元以下");
		this.incomeList.add("2000-3999元");
		this.incomeList.add("4000-5999元");
		this.incomeList.add("6000-9999元");
		this.incomeList.add("10000-14999元");
		this.incomeList.add("15000-24999元");
		this.incomeList.add("25000-50000元");
		this.incomeList.add("50000元以上");
		this.houseStatusList = new ArrayList();
		this.houseStatusList.add("名下无房产");
		this.houseStatusList.add("50万以下");
		this.houseStatusList.add("50-100万");
		this.houseStatusList.add("101-150万");
		this.houseStatusList.add("151-200万");
		this.houseStatusList.add("200-300万");
		this.houseStatusList.add("300万以上");
		this.carStatusList = new ArrayList();
		this.carStatusList.add("名下无车");
		this.carStatusList.add("10万以下");
		this.carStatusList.add("10-20万");
		this.carStatusList.add("20-30万");
		this.carStatusList.add("30-50万");
		this.carStatusList.add("50万以上");
		this.cardLimitList = new ArrayList();
		this.cardLimitList.add("无信用卡");
		this.cardLimitList.add("5000以下");
		this.cardLimitList.add("5000-10000");
		this.cardLimitList.add("10000-20000");
		this.cardLimitList.add("20000-50000");
		this.cardLimitList.add("50000以上");
		// Covers all 34 labels of the five lists. Every label is distinct, so one map holds them
		// all without overwriting. For example "村民/士兵" scores "-10", the only negative value here,
		// and house values go up to "11".
		this.valueMap = new HashMap();
		this.valueMap.put("高级管理人员", "9");
		this.valueMap.put("中级管理人员/私营业主/法人", "7");
		this.valueMap.put("中级职称/高级职称", "8");
		this.valueMap.put("普通职员", "3");
		this.valueMap.put("村委干部", "4");
		this.valueMap.put("村民/士兵", "-10");
		this.valueMap.put("自由职业/无业/其他", "0");
		this.valueMap.put("2000元以下", "1");
		this.valueMap.put("2000-3999元", "2");
		this.valueMap.put("4000-5999元", "3");
		this.valueMap.put("6000-9999元", "4");
		this.valueMap.put("10000-14999元", "5");
		this.valueMap.put("15000-24999元", "6");
		this.valueMap.put("25000-50000元", "7");
		this.valueMap.put("50000元以上", "8");
		this.valueMap.put("名下无房产", "0");
		this.valueMap.put("50万以下", "3");
		this.valueMap.put("50-100万", "5");
		this.valueMap.put("101-150万", "7");
		this.valueMap.put("151-200万", "9");
		this.valueMap.put("200-300万", "10");
		this.valueMap.put("300万以上", "11");
		this.valueMap.put("名下无车", "0");
		this.valueMap.put("10万以下", "1");
		this.valueMap.put("10-20万", "2");
		this.valueMap.put("20-30万", "3");
		this.valueMap.put("30-50万", "4");
		this.valueMap.put("50万以上", "5");
		this.valueMap.put("无信用卡", "0");
		this.valueMap.put("5000以下", "3");
		this.valueMap.put("5000-10000", "4");
		this.valueMap.put("10000-20000", "5");
		this.valueMap.put("20000-50000", "6");
		this.valueMap.put("50000以上", "8");
		// The occupation answer is stored under the key "vocation_name".
		String vocationName = this.sharedPreferences.getString("vocation_name", "");
		if (!vocationName.equals("")) {
			// Labels longer than 10 characters keep their first 9 plus "...". For example
			// "中级管理人员/私营业主/法人" (14 characters) shows as "中级管理人员/私营...", while "自由职业/无业/其他"
			// (exactly 10) is shown whole.
			String shownName = vocationName;
			// long occupation names are shortened for display
			if ((shownName != null) && (shownName.length() > 10))
				shownName = shownName.substring(0, 9) + "...";
			this.occupationText.setText(shownName + "  ");
		}
		// Restored labels get two trailing spaces, as on the first page. checkFilled treats them
		// as answered.
		String incomeName = this.sharedPreferences.getString("income_name", "");
		if (!incomeName.equals(""))
			this.incomeText.setText(incomeName + "  ");
		String houseStatusName = this.sharedPreferences.getString("houseStatus_name", "");
		if (!houseStatusName.equals(""))
			this.houseStatusText.setText(houseStatusName + "  ");
		String carStatusName = this.sharedPreferences.getString("carStatus_name", "");
		if (!carStatusName.equals(""))
			this.carStatusText.setText(carStatusName + "  ");
		String cardLimitName = this.sharedPreferences.getString("cardLimit_name", "");
		if (!cardLimitName.equals(""))
			this.cardLimitText.setText(cardLimitName + "  ");
		// This runs after every saved label is restored, so a fully restored page opens with the
		// next button already enabled.
		checkFilled();
		this.dialogClose.setOnClickListener(new RatingSecondDismissDialogListener(this));
		this.backButton.setOnClickListener(new RatingSecondFinishListener(this));
		this.questionPopupButton.setOnClickListener(new RatingSecondDismissInfoListener(this));
		this.questionButton.setOnClickListener(new RatingSecondShowInfoListener(this));
		this.mainButton.setOnClickListener(new RatingSecondBackToMainListener(this));
		this.occupationText.setOnClickListener(new RatingSecondVocationListener(this));
		this.incomeText.setOnClickListener(new RatingSecondIncomeListener(this));
		this.houseStatusText.setOnClickListener(new RatingSecondHouseStatusListener(this));
		this.carStatusText.setOnClickListener(new RatingSecondCarStatusListener(this));
		this.cardLimitText.setOnClickListener(new RatingSecondCardLimitListener(this));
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
