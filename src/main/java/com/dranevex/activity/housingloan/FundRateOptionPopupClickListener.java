package com.dranevex.activity.housingloan;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Opens datePopup1 for the "2" rate and marks picker "1" as active. Focus, keyboard and the other
 * popups are cleared first.
 */
final class FundRateOptionPopupClickListener
    implements android.view.View.OnClickListener
{

    final HousingLoanActivity activity;

    FundRateOptionPopupClickListener(HousingLoanActivity activity)
    {
    	super();
        this.activity = activity;
    }

    @Override
    public final void onClick(View view)
    {
        ((InputMethodManager)activity.getSystemService("input_method")).hideSoftInputFromWindow(activity.amountInput.getWindowToken(), 0);
        
        activity.amountInput.clearFocus();
        activity.priceInput.clearFocus();
        activity.areaInput.clearFocus();
        
        activity.rateInput.clearFocus();
        activity.fundAmountInput.clearFocus();
        activity.fundRateInput.clearFocus();
        activity.commercialAmountInput.clearFocus();
        activity.commercialRateInput.clearFocus();
        
        activity.termPopup.dismiss();
        activity.ratePopup.dismiss();
        activity.datePopup1.dismiss();
        activity.datePopup2.dismiss();
        
        // Gravity 80 is BOTTOM. The size set below follows the same half-height rule as the other
        // pickers.
        activity.datePopup1.showAtLocation(view, 80, 0, 0);
        // For example, 1080x1920 gives 960. Width 540 takes off 50 px, and height 1280 takes off
        // 100 px.
        if(activity.displayMetrics.widthPixels == 540)
        {
        	activity.datePopup1.update(0, 0, activity.displayMetrics.widthPixels, -50 + activity.displayMetrics.heightPixels / 2);
        } 
        else
        if(activity.displayMetrics.heightPixels == 1280)
        {
        	activity.datePopup1.update(0, 0, activity.displayMetrics.widthPixels, -100 + activity.displayMetrics.heightPixels / 2);
        } 
        else
        {
        	activity.datePopup1.update(0, 0, activity.displayMetrics.widthPixels, activity.displayMetrics.heightPixels / 2);
        }
        // The flipper page advances on every open.
        activity.dateFlipper1.showNext();
        // currentPicker tells which date popup is open. Its value "1" here is paired with
        // fundRateInput and rateDateView.
        activity.currentPicker = "1";
        activity.pickerLabel1 = activity.fundRateInput.getText().toString();
        // Stored so FundRateOptionConfirmClickListener can tell whether the date changed.
        activity.pickerSelection = activity.rateDateView.getText().toString();
    }
}
