/*
 * Closes the four term and rate popups and hides the soft keyboard. It then opens the question
 * dialog with a title and an explanation of the two repayment methods.
 */
package com.dranevex.activity.housingloan;

import android.app.Activity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

final class ShowExplainClickListener implements View.OnClickListener {
	
	final HousingLoanActivity activity;
	
	ShowExplainClickListener(HousingLoanActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.termPopup.dismiss();
		activity.ratePopup.dismiss();
		activity.fundRatePopup.dismiss();
		activity.commercialRatePopup.dismiss();
		// The keyboard is hidden through amountInput's window token; all views in the activity's
		// window share that token.
		InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(activity.amountInput.getWindowToken(), 0);
		
		// DismissExplainClickListener closes this same questionDialog.
		activity.questionDialog.show();
		activity.questionTitle.setText("等额本息和等额本金");
		activity.questionText.setText(
				"        等额本息：是指在还款期内，每月偿还同等数额的贷款（包括本金和利息）。" +
				"\n        等额本金：是指每月偿还同等数额的本金和剩余贷款在该月所产生的利息，利息值不固定而且越来越少（因为剩余未还贷款越来越少）。" +
				"\n        两者比较：等额本息每个月还款固定，有利个人的还款安排，前期还款额比等额本金少，前期还款压力相对较小。" + 
				" 等额本金每个月还的本金固定，每月还的利息下降，前期还款压力大，但因为前期本金还的相对较多，总利息额比等额本息要少得多，也有利于提前还款。" +
				"\n        从省钱的角度来看，等额本息是会比等额本金多付一些利息。以1万元20年期贷款为标准，前者会比后者多支付800多元的利息。" +
				"40万20年期的贷款，则要多支付800×40=32000元的利息。");
	}
}
