/*
 * Prepares and opens the selector dialog for the loan ratio. It sets the title, a new adapter and
 * the item listener, closes the popups and the keyboard, and clears focus from every input before
 * the dialog is shown.
 */
package com.dranevex.activity.housingloan;

import android.app.Activity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;

import com.dranevex.R;

/**
 * Fills the shared selector dialog with loanRatioOptions and its own item listener. Because the
 * dialog is shared, the adapter and listener are set again on every open.
 */
final class ShowLoanRatioClickListener implements View.OnClickListener {
	
	final HousingLoanActivity activity;
	
	ShowLoanRatioClickListener(HousingLoanActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.selectorTitle.setText("按揭成数");
		activity.selectorAdapter = new ArrayAdapter<String>(activity, R.layout.selector_text, activity.loanRatioOptions);
		activity.selectorList.setAdapter(activity.selectorAdapter);
		// The item listener gets this object and reaches the activity through its activity field.
		activity.selectorList.setOnItemClickListener(new LoanRatioItemClickListener(this));

		activity.termPopup.dismiss();
		activity.ratePopup.dismiss();
		activity.fundRatePopup.dismiss();
		activity.commercialRatePopup.dismiss();
		InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(activity.amountInput.getWindowToken(), 0);
		// Clearing focus runs the onFocusChange listener of whichever field had focus, so an
		// amount, price or area field gets its separators back before the dialog opens.
		activity.amountInput.clearFocus();
		activity.priceInput.clearFocus();
		activity.areaInput.clearFocus();
		activity.rateInput.clearFocus();
		activity.fundAmountInput.clearFocus();
		activity.fundRateInput.clearFocus();
		activity.commercialAmountInput.clearFocus();
		activity.commercialRateInput.clearFocus();
		// The dialog opens last, after its list and listener are set up.
		activity.selectorDialog.show();
	}
}
