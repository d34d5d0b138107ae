package com.dranevex.activity.housingloan;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Opens fundRatePopup for the "2" rate and marks picker "1" as active. Focus, keyboard and the other
 * popups are cleared first.
 */
final class FundRateOptionPopupClickListener
    implements android.view.View.OnClickListener
{

    final HousingLoanActivity activity;

    FundRateOptionPopupClickListener(HousingLoanActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view)
    {
        ((InputMethodManager)activity.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(activity.amountInput.getWindowToken(), 0);
        
        // Clearing focus fires each field's focus listener, which reformats any field being left.
        activity.amountInput.clearFocus();
        activity.priceInput.clearFocus();
        activity.areaInput.clearFocus();
        
        activity.rateInput.clearFocus();
        activity.fundAmountInput.clearFocus();
        activity.fundRateInput.clearFocus();
        activity.commercialAmountInput.clearFocus();
        activity.commercialRateInput.clearFocus();
        
        // This includes fundRatePopup itself, so a popup that is already showing is closed before
        // it is shown again.
        activity.termPopup.dismiss();
        activity.ratePopup.dismiss();
        activity.fundRatePopup.dismiss();
        activity.commercialRatePopup.dismiss();
        
        // The size set below follows the same half-height rule as the other pickers.
        activity.fundRatePopup.showAtLocation(view, Gravity.BOTTOM, 0, 0);
        // For example, 1080x1920 gives 960. Width 540 takes off 50 px, and height 1280 takes off
        // 100 px.
        if(activity.displayMetrics.widthPixels == 540)
        {
        	activity.fundRatePopup.update(0, 0, activity.displayMetrics.widthPixels, -50 + activity.displayMetrics.heightPixels / 2);
        } 
        else
        if(activity.displayMetrics.heightPixels == 1280)
        {
        	activity.fundRatePopup.update(0, 0, activity.displayMetrics.widthPixels, -100 + activity.displayMetrics.heightPixels / 2);
        } 
        else
        {
        	activity.fundRatePopup.update(0, 0, activity.displayMetrics.widthPixels, activity.displayMetrics.heightPixels / 2);
        }
        // The flipper page advances on every open.
        activity.fundRateFlipper.showNext();
        // currentPicker tells which rate-option popup is open. Its value "1" here is paired with
        // fundRateInput and fundRateOptionView.
        activity.currentPicker = "1";
        // Keeps the rate text from before any choice is made in the popup.
        activity.savedRateText = activity.fundRateInput.getText().toString();
        // Stored so FundRateOptionConfirmClickListener can tell whether the option changed.
        activity.savedRateOption = activity.fundRateOptionView.getText().toString();
    }
}
