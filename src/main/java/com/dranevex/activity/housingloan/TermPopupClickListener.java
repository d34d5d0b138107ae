/*
 * Opens termPopup, the loan term picker, when the term field is tapped. Like the rate pickers, it
 * hides the keyboard, clears focus from every input and closes all four popups. It then shows the
 * popup at the bottom at about half the screen height and advances termFlipper. It finally saves
 * the year, extra month and total month texts, so other handlers can read the term as it was when
 * the picker opened.
 */
package com.dranevex.activity.housingloan;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

final class TermPopupClickListener implements View.OnClickListener {
    
    final HousingLoanActivity activity;

    TermPopupClickListener(HousingLoanActivity activity)
    {
    	this.activity = activity;
    }

    @Override
    public final void onClick(View view)
    {
        ((InputMethodManager)activity.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(this.activity.amountInput.getWindowToken(), 0);
        
        activity.amountInput.clearFocus();
        activity.priceInput.clearFocus();
        activity.areaInput.clearFocus();
        
        activity.rateInput.clearFocus();
        activity.fundAmountInput.clearFocus();
        activity.fundRateInput.clearFocus();
        activity.commercialAmountInput.clearFocus();
        activity.commercialRateInput.clearFocus();
        
        // termPopup is closed along with the others before it is shown again below.
        activity.termPopup.dismiss();
        activity.ratePopup.dismiss();
        activity.fundRatePopup.dismiss();
        activity.commercialRatePopup.dismiss();
        
        activity.termPopup.showAtLocation(view, Gravity.BOTTOM, 0, 0);
        
        // Width 540 is checked before height 1280. For example, a screen of 540 by 960 gets 960 /
        // 2 - 50 = 430 pixels.
        if (activity.displayMetrics.widthPixels == 540)
            activity.termPopup.update(0, 0, activity.displayMetrics.widthPixels, -50 + activity.displayMetrics.heightPixels / 2);
        else if (activity.displayMetrics.heightPixels == 1280)
            activity.termPopup.update(0, 0, activity.displayMetrics.widthPixels, -100 + activity.displayMetrics.heightPixels / 2);
        else
            activity.termPopup.update(0, 0, activity.displayMetrics.widthPixels, activity.displayMetrics.heightPixels / 2);
        
        activity.termFlipper.showNext();
        // All three term texts are stored, not only the month total that the other handlers parse.
        activity.savedTermYears = activity.termYearsView.getText().toString();
        activity.savedTermExtraMonths = activity.termExtraMonthsView.getText().toString();
        activity.savedTermMonths = activity.termMonthsView.getText().toString();
    }
}
