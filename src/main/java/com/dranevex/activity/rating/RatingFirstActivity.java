/*
 * Runs the first page of a rating questionnaire: a gender choice plus four picker fields for age,
 * marital status, account info and highest degree, each showing a Chinese option label. Earlier
 * answers are read from the "ratingdata" preferences under keys ending in "_name", and the back
 * key clears those preferences. onCreate builds three selector dialogs and a help dialog, and
 * gives each view a listener that holds a reference to this activity. It then calls checkFilled, a
 * public method that re-checks the four fields on every call and unlocks the next button once all
 * of them show text.
 */
package com.dranevex.activity.rating;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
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

public class RatingFirstActivity extends BaseActivity {
	TextView accountInfoText;
	private Button marryDialogClose;
	TextView marryDialogTitle;
	TextView ageText;
	ListView marryListView;
	/**
	 * Option labels for the pickers, in display order; each label is also a key in valueMap.
	 */
	ArrayList ageList;
	SizedDialog marryDialog;
	private Button backButton;
	private Button cityDialogClose;
	TextView cityDialogTitle;
	ListView cityListView;
	ArrayList cityList;
	Button femaleButton;
	TextView highestDegreeText;
	ArrayList degreeList;
	private Button nextButton;
	Button manButton;
	private Button ageDialogClose;
	TextView ageDialogTitle;
	ListView ageListView;
	ArrayList marryStatusList;
	TextView marryStatusText;
	private Button questionButton;
	TextView questionDialogText;
	SizedDialog questionDialog;
	/**
	 * Maps every option label from all four lists to a score kept as a string, e.g. "36-50岁" to
	 * "6" and "离异" to "-1". One map serves all the lists, so a label that appeared in two lists
	 * would keep only the score put last.
	 */
	HashMap<String, String> valueMap;
	SizedDialog ageDialog;
	SizedDialog cityDialog;
	SharedPreferences sharedPreferences;
	TextView questionDialogTitle;
	ArrayAdapter listAdapter;
	private Button questionPopupButton;
	private DisplayMetrics displayMetrics;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ratingfirst);
		this.manButton = ((Button) findViewById(R.id.man));
		this.femaleButton = ((Button) findViewById(R.id.female));
		this.ageText = ((TextView) findViewById(R.id.rating_01));
		this.marryStatusText = ((TextView) findViewById(R.id.rating_02));
		this.accountInfoText = ((TextView) findViewById(R.id.rating_03));
		this.highestDegreeText = ((TextView) findViewById(R.id.rating_04));
		this.backButton = ((Button) findViewById(R.id.ratingfirst_back));
		this.nextButton = ((Button) findViewById(R.id.ratingfirst_next));
		this.questionButton = ((Button) findViewById(R.id.ratingfirst_question));
		this.displayMetrics = getResources().getDisplayMetrics();
		// Only a screen exactly 540 pixels wide takes this branch; any other width, e.g. 720 or
		// 1080, gets the else numbers. Each dialog uses the same layout and style in both
		// branches, so only the two numbers change.
		if(displayMetrics.widthPixels ==540){
		this.marryDialog = new SizedDialog(this, 270, 270,
		R.layout.dialog_selector, R.style.Theme_dialog);
		this.ageDialog = new SizedDialog(this, 270, 360,
		R.layout.dialog_selector, R.style.Theme_dialog_h);
		this.cityDialog = new SizedDialog(this, 270, 270,
		R.layout.dialog_selector, R.style.Theme_dialog_x);
		}else{
			this.marryDialog = new SizedDialog(this, 260, 300,
					R.layout.dialog_selector, R.style.Theme_dialog);
					this.ageDialog = new SizedDialog(this, 260, 350,
					R.layout.dialog_selector, R.style.Theme_dialog_h);
					this.cityDialog = new SizedDialog(this, 260, 260,
					R.layout.dialog_selector, R.style.Theme_dialog_x);
		}
		// Each dialog inflates its own copy of dialog_selector, so the same ids resolve to
		// separate views per dialog. These lookups must come after the dialogs are created above.
		this.marryDialogTitle = ((TextView) this.marryDialog
				.findViewById(R.id.dialog_selector_title));
		this.marryDialogClose = ((Button) this.marryDialog
				.findViewById(R.id.dialog_selector_close));
		this.marryListView = ((ListView) this.marryDialog
				.findViewById(R.id.dialog_listview));
		this.ageDialogTitle = ((TextView) this.ageDialog
				.findViewById(R.id.dialog_selector_title));
		this.ageDialogClose = ((Button) this.ageDialog
				.findViewById(R.id.dialog_selector_close));
		this.ageListView = ((ListView) this.ageDialog
				.findViewById(R.id.dialog_listview));
		this.cityDialogTitle = ((TextView) this.cityDialog
				.findViewById(R.id.dialog_selector_title));
		this.cityDialogClose = ((Button) this.cityDialog
				.findViewById(R.id.dialog_selector_close));
		this.cityListView = ((ListView) this.cityDialog
				.findViewById(R.id.dialog_listview));
		// RatingSecondActivity opens the same file, so both pages share one set of answers.
		this.sharedPreferences = getSharedPreferences("ratingdata", MODE_PRIVATE);
		// Insertion order sets display order, and every label must match a valueMap key character
		// for character, or its score lookup fails.
		this.ageList = new ArrayList();
		this.ageList.add("18岁以下");
		this.ageList.add("18-25岁");
		this.ageList.add("26-35岁");
		this.ageList.add("36-50岁");
		this.ageList.add("51-60岁");
		this.ageList.add("60岁以上");
		this.marryStatusList = new ArrayList();
		this.marryStatusList.add("已婚有子女");
		this.marryStatusList.add("已婚无子女");
		this.marryStatusList.add("未婚");
		this.marryStatusList.add("离异");
		this.marryStatusList.add("丧偶");
		this.cityList = new ArrayList();
		this.cityList.add("直辖市");
		this.cityList.add("省会城市");
		this.cityList.add("其他城市");
		this.cityList.add("农村");
		this.degreeList = new ArrayList();
		this.degreeList.add("博士研究生");
		this.degreeList.add("硕士研究生");
		this.degreeList.add("本科");
		this.degreeList.add("大专");
		this.degreeList.add("高中及中专");
		this.degreeList.add("初中及以下");
		this.valueMap = new HashMap();
		this.valueMap.put("18岁以下", "0");
		this.valueMap.put("18-25岁", "3");
		this.valueMap.put("26-35岁", "4");
		this.valueMap.put("36-50岁", "6");
		this.valueMap.put("51-60岁", "5");
		this.valueMap.put("60岁以上", "1");
		this.valueMap.put("已婚有子女", "6");
		this.valueMap.put("已婚无子女", "5");
		this.valueMap.put("未婚", "2");
		this.valueMap.put("离异", "-1");
		this.valueMap.put("丧偶", "3");
		this.valueMap.put("直辖市", "5");
		this.valueMap.put("省会城市", "4");
		this.valueMap.put("其他城市", "2");
		this.valueMap.put("农村", "0");
		this.valueMap.put("博士研究生", "9");
		this.valueMap.put("硕士研究生", "7");
		this.valueMap.put("本科", "5");
		this.valueMap.put("大专", "4");
		this.valueMap.put("高中及中专", "1");
		this.valueMap.put("初中及以下", "0");
		// A missing sex is set to "1" and saved at once, leaving the layout's default button look.
		// A value of "2" switches to the pressed female background with white text; any other
		// value, such as "1", changes nothing.
		String sex = this.sharedPreferences.getString("sex", "");
		if (sex.equals("")) {
			this.sharedPreferences.edit().putString("sex", "1").commit();
		} else if (sex.equals("2")) {
			this.manButton.setBackgroundResource(R.drawable.man);
			this.femaleButton.setBackgroundResource(R.drawable.female_press);
			this.manButton.setTextColor(getResources().getColor(R.color.text));
			this.femaleButton.setTextColor(getResources().getColor(
					R.color.white));
		}
		// Restored labels get two trailing spaces. checkFilled only tests for empty text, so
		// restored fields count as answered.
		String ageName = this.sharedPreferences.getString("age_name", "");
		if (!ageName.equals(""))
			this.ageText.setText(ageName + "  ");
		String marryStatusName = this.sharedPreferences.getString("marryStatus_name", "");
		if (!marryStatusName.equals(""))
			this.marryStatusText.setText(marryStatusName + "  ");
		String accountInfoName = this.sharedPreferences.getString("accountInfo_name", "");
		if (!accountInfoName.equals(""))
			this.accountInfoText.setText(accountInfoName + "  ");
		String highestDegreeName = this.sharedPreferences
				.getString("highestDegree_name", "");
		if (!highestDegreeName.equals(""))
			this.highestDegreeText.setText(highestDegreeName + "  ");
		this.marryDialogClose.setOnClickListener(new DismissMarryStatusPickerClickListener(
				this));
		this.ageDialogClose
				.setOnClickListener(new DismissAgePickerClickListener(this));
		this.cityDialogClose
				.setOnClickListener(new DismissAccountInfoPickerClickListener(
						this));
		// The next button is made unclickable and greyed before checkFilled runs, so onCreate
		// leaves it enabled only when all four fields were restored from preferences.
		this.nextButton.setOnClickListener(new NextStepClickListener(this));
		this.nextButton.setClickable(false);
		this.nextButton.setBackgroundResource(R.drawable.question_press);
		checkFilled();
		// The help dialog gets the same fixed numbers on every screen width, unlike the selector
		// dialogs above.
		this.questionDialog = new SizedDialog(this, 260, 260,
				R.layout.question_dialog, R.style.Theme_dialog);
		this.questionPopupButton = ((Button) this.questionDialog
				.findViewById(R.id.question_popupWindow));
		this.questionDialogTitle = ((TextView) this.questionDialog
				.findViewById(R.id.dialog_title));
		this.questionDialogText = ((TextView) this.questionDialog
				.findViewById(R.id.dialog_text));
		this.questionPopupButton
				.setOnClickListener(new RatingFirstDismissInfoListener(this));
		this.questionButton
				.setOnClickListener(new RatingFirstShowInfoListener(this));
		this.backButton.setOnClickListener(new BackClickListener(this));
		this.manButton.setOnClickListener(new RatingFirstSelectMaleListener(
				this));
		this.femaleButton
				.setOnClickListener(new RatingFirstSelectFemaleListener(this));
		this.ageText.setOnClickListener(new AgePickerClickListener(this));
		this.marryStatusText
				.setOnClickListener(new MarryStatusClickListener(this));
		this.accountInfoText
				.setOnClickListener(new AccountInfoClickListener(this));
		this.highestDegreeText
				.setOnClickListener(new DegreeClickListener(this));
		}

	/**
	 * Enables the next button only when none of the four texts is empty. It never disables the
	 * button again, so once enabled it stays clickable even if a field is later emptied. Any text,
	 * even padding alone, counts as filled.
	 */
	public final void checkFilled() {
		String age = this.ageText.getText().toString();
		String marryStatus = this.marryStatusText.getText().toString();
		String accountInfo = this.accountInfoText.getText().toString();
		String highestDegree = this.highestDegreeText.getText().toString();
		if ((!age.equals("")) && (!marryStatus.equals("")) && (!accountInfo.equals(""))
				&& (!highestDegree.equals(""))) {
			this.nextButton.setClickable(true);
			this.nextButton.setBackgroundResource(R.drawable.question_selector);
		}
	}

	/**
	 * The clear runs before super handles the key, so the activity still closes as usual. The next
	 * onCreate then finds no "sex" key and saves "1" again.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Leaving with the back key wipes all saved answers, including those from the second page.
		if (keyCode == KeyEvent.KEYCODE_BACK)
			this.sharedPreferences.edit().clear().commit();
		return super.onKeyDown(keyCode, event);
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
