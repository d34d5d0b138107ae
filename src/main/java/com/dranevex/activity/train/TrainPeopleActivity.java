/*
 * Shared detail screen for three loan products, chosen by the train_forward intent extra. The
 * values people, car and house each set the title, the picture and the phone number to dial. A tap
 * on the call area shows a confirm dialog with that number; its confirm button dials and its
 * cancel button closes it.
 */
package com.dranevex.activity.train;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dranevex.R;
import com.dranevex.dialog.SizedDialog;
import com.dranevex.util.BaseActivity;
import com.tendcloud.tenddata.TCAgent;

/**
 * 贷款直通车 - 个人贷，汽车贷，房屋贷页面
 */
public class TrainPeopleActivity extends BaseActivity {

	private Button backButton;
	private Button mainButton;
	private LinearLayout callLayout;
	TextView titleText;
	private ImageView image;
	SizedDialog callDialog;
	TextView phoneText;
	private Button callOkButton;
	private Button callCancelButton;
	/**
	 * Set only in onCreate from the intent extra. It stays null when the extra is missing or is
	 * not one of the three known values.
	 */
	String phone;

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.train_people);

		this.backButton = (Button) this.findViewById(R.id.back);
		this.mainButton = (Button) this.findViewById(R.id.main);
		this.callLayout = (LinearLayout) this.findViewById(R.id.call);
		this.titleText = (TextView) this.findViewById(R.id.title);
		this.image = (ImageView) this.findViewById(R.id.image);

		// The dialog is 260 by 150, the same size as the call dialog on the loan entry screen.
		this.callDialog = new SizedDialog(this, 260, 150,
				R.layout.dialog_builder, R.style.new_dialog);
		this.phoneText = (TextView) callDialog
				.findViewById(R.id.dialog_builder_title);
		this.callOkButton = (Button) callDialog.findViewById(R.id.dialog_ok_btn);
		this.callOkButton.setText("拨打");
		this.callCancelButton = (Button) callDialog
				.findViewById(R.id.dialog_cancel_btn);
		this.callCancelButton.setText("取消");
		this.callOkButton.setOnClickListener(new PeopleCallListener(this));
		this.callCancelButton.setOnClickListener(new PeopleCancelListener(this));

		Intent intent = this.getIntent();
		// Any other value, or no extra, leaves the layout's title and picture unchanged and phone
		// null.
		String which = intent
				.getStringExtra("train_forward");
		if (which != null) {
			// The comparisons are exact and case-sensitive, so only these lowercase values match.
			if (which.equals("people")) {
				this.titleText.setText("个人贷");
				this.image.setBackgroundResource(R.drawable.train_people);
				this.phone = "4000000001";
			} else if (which.equals("car")) {
				this.titleText.setText("汽车贷");
				this.image.setBackgroundResource(R.drawable.train_car);
				this.phone = "4000000002";
			} else if (which.equals("house")) {
				this.titleText.setText("房屋贷");
				this.image.setBackgroundResource(R.drawable.train_house);
				this.phone = "4000000003";
			}
		}

		this.backButton.setOnClickListener(new PeopleBackListener(this));
		this.mainButton.setOnClickListener(new PeopleHomeListener(this));
		this.callLayout.setOnClickListener(new PeopleShowPhoneListener(this));
	}

	protected void onPause() {
		super.onPause();
		TCAgent.onPause(this);
	}

	protected void onResume() {
		super.onResume();
		TCAgent.onResume(this);
	}
}
