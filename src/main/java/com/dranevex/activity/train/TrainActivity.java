/*
 * Loan request entry screen. The user picks a city from a fixed list in a dialog, enters a name
 * and a mobile number, and reaches the loan products or company pages through buttons and images.
 * onCreate builds three sized dialogs (city selector, message, call) and wires each control to a
 * small listener class. Those listeners reach back into this activity through its package-visible
 * fields. validateInput checks the form in a fixed order and reports the first problem in the
 * message dialog.
 */
package com.dranevex.activity.train;

import android.os.Bundle;
import android.os.Handler;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dranevex.R;
import com.dranevex.dialog.SizedDialog;
import com.dranevex.util.BaseActivity;
import com.tendcloud.tenddata.TCAgent;

import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 贷款直通车页面
 */
public class TrainActivity extends BaseActivity {

	/**
	 * Fixed list of selectable cities that backs the selector adapter; its last entry is the
	 * catch-all choice.
	 */
	private List cities;
	/**
	 * Package-visible so CityItemClickListener can read the tapped item through this list's
	 * adapter.
	 */
	ListView cityListView;
	private ArrayAdapter cityAdapter;

	private Button backButton;
	private ImageView topImage;
	private ImageView bottomImage;
	private RelativeLayout cityLayout;
	private Button peopleLoanButton;
	private Button carLoanButton;
	private Button houseLoanButton;
	/**
	 * Shows the chosen city; CityItemClickListener writes it.
	 */
	TextView cityText;
	EditText nameEdit;
	EditText phoneEdit;
	private Button beginButton;
	/**
	 * Created while the activity is constructed on the main thread, so anything posted to it runs
	 * there.
	 */
	final Handler handler = new Handler();

	/**
	 * CityItemClickListener and TrainDismissListener read this field to close the dialog.
	 */
	SizedDialog cityDialog;
	private TextView cityDialogTitle;
	private Button cityDialogClose;
	private Button mainButton;

	SizedDialog messageDialog;
	TextView messageText;
	private Button messageOkButton;

	SizedDialog callDialog;
	TextView callDialogTitle;
	private Button callOkButton;
	private Button callCancelButton;

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Keeps the keyboard hidden on entry and resizes the window when it opens, so the form
		// fields stay reachable.
		getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
						| WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
		this.setContentView(R.layout.train);

		// Arrays.asList returns a fixed-size list, so cities can only be changed by editing this
		// array.
		cities = Arrays.asList(new String[] { "北京", "天津", "上海", "广州", "深圳",
				"厦门", "南京", "无锡", "郑州", "成都", "重庆", "苏州", "东莞", "南昌",
				"哈尔滨", "合肥", "长春", "常熟", "昆山", "杭州", "江阴", "宜兴", "嘉兴",
				"南通", "佛山", "松原", "昆明", "绵阳", "烟台", "淄博", "呼和浩特",
				"其他" });

		this.backButton = (Button) this.findViewById(R.id.back);
		this.beginButton = (Button) this.findViewById(R.id.btn_begin);
		this.topImage = (ImageView) this.findViewById(R.id.image_01);
		this.bottomImage = (ImageView) this.findViewById(R.id.image_02);
		this.cityLayout = (RelativeLayout) this.findViewById(R.id.layout_01);
		this.peopleLoanButton = (Button) this.findViewById(R.id.layout_02);
		this.carLoanButton = (Button) this.findViewById(R.id.layout_03);
		this.houseLoanButton = (Button) this.findViewById(R.id.layout_04);
		this.cityText = (TextView) this.findViewById(R.id.text_01);
		this.nameEdit = (EditText) this.findViewById(R.id.text_02);
		this.phoneEdit = (EditText) this.findViewById(R.id.text_03);
		this.mainButton = (Button) this.findViewById(R.id.main);

		// Screens exactly 540 pixels wide get a city dialog 270 wide; every other width gets 260.
		// The height is 350 in both cases.
		if (this.getResources().getDisplayMetrics().widthPixels == 540) {
			this.cityDialog = new SizedDialog(this, 270,
					350, R.layout.dialog_selector, R.style.Theme_dialog_h);
		} else {
			this.cityDialog = new SizedDialog(this, 260,
					350, R.layout.dialog_selector, R.style.Theme_dialog_h);
		}
		this.cityDialogTitle = (TextView) cityDialog
				.findViewById(R.id.dialog_selector_title);
		this.cityDialogClose = (Button) cityDialog
				.findViewById(R.id.dialog_selector_close);
		this.cityListView = (ListView) cityDialog
				.findViewById(R.id.dialog_listview);
		// The close button and a list tap both dismiss the dialog, but only a list tap changes the
		// city text.
		this.cityDialogClose.setOnClickListener(new TrainDismissListener(this));

		this.cityDialogTitle.setText("城市");
		this.cityAdapter = new ArrayAdapter(this, R.layout.selector_text,
				cities);
		this.cityListView.setAdapter(this.cityAdapter);
		this.cityListView
				.setOnItemClickListener(new CityItemClickListener(this));

		this.messageDialog = new SizedDialog(this, 260,
				150, R.layout.dialog_builder_02, R.style.new_dialog);
		this.messageText = (TextView) messageDialog
				.findViewById(R.id.dialog_builder_title_2);
		this.messageOkButton = (Button) messageDialog
				.findViewById(R.id.dialog_btn_ok);
		this.messageOkButton
				.setOnClickListener(new TrainDismissClickListener(this));

		this.callDialog = new SizedDialog(this, 260, 150,
				R.layout.dialog_builder, R.style.new_dialog);
		this.callDialogTitle = (TextView) callDialog
				.findViewById(R.id.dialog_builder_title);
		this.callOkButton = (Button) callDialog.findViewById(R.id.dialog_ok_btn);
		this.callCancelButton = (Button) callDialog
				.findViewById(R.id.dialog_cancel_btn);
		// Only the confirm label is set here; the cancel button keeps the layout's text.
		this.callOkButton.setText("拨打");
		this.callOkButton.setOnClickListener(new TrainCallClickListener(this));
		this.callCancelButton
				.setOnClickListener(new TrainCallDialogDismissListener(this));

		this.backButton.setOnClickListener(new TrainBackListener(this));
		this.mainButton.setOnClickListener(new TrainToMainClickListener(this));
		this.cityLayout.setOnClickListener(new TrainShowDialogClickListener(this));
		this.peopleLoanButton.setOnClickListener(new TrainPeopleLoanClickListener(this));
		this.carLoanButton.setOnClickListener(new TrainCarLoanClickListener(this));
		this.houseLoanButton.setOnClickListener(new TrainHouseLoanClickListener(this));
		this.beginButton.setOnClickListener(new TrainSubmitClickListener(this));
		this.topImage.setOnClickListener(new TrainCompanyClickListener(this));
		this.bottomImage.setOnClickListener(new TrainPhoneClickListener(this));
	}

	protected void onPause() {
		super.onPause();
		TCAgent.onPause(this);
	}

	protected void onResume() {
		super.onResume();
		TCAgent.onResume(this);
	}

	/**
	 * Returns true only when every field passes. On the first failure it shows the message dialog
	 * with that field's prompt and returns false. Checks run city, then name, then phone, so each
	 * call shows at most one message.
	 */
	public final boolean validateInput(String city, String name, String phone) {
		boolean valid = false;

		// The city is compared untrimmed, while the name is trimmed before its emptiness check.
		if (city == null || city.equals("")) {
			this.messageDialog.show();
			this.messageText.setText("请选择您所在城市！");
		} else if (name == null || name.trim().equals("")) {
			this.messageDialog.show();
			this.messageText.setText("请输入姓名！");
		} else {
			// The emptiness check trims, but the pattern is matched against the untrimmed string.
			// So " 13912345678" passes the first test and then fails the match.
			if (phone != null && !phone.trim().equals("")) {
				// matches() requires the whole string: a 1, then one of 3, 4, 5 or 8, then nine
				// digits, for 11 in total. For example, 13912345678 passes, 12912345678 fails on
				// the second digit, and 1391234567 fails on length.
				String regExp = "1[3458]{1}\\d{9}";
				Pattern p = Pattern.compile(regExp);
				Matcher m = p.matcher(phone);
				if (!m.matches()) {
					this.messageDialog.show();
					this.messageText.setText("手机号码格式不正确！");
				} else {
					valid = true;
				}
			} else {
				this.messageDialog.show();
				this.messageText.setText("请输入手机号！");
			}
		}

		return valid;
	}
}
