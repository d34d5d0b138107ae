package com.dranevex.activity.housingloan;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Opens commercialRatePopup for the "1" rate and marks picker "2" as active, after clearing focus,
 * the keyboard and the other popups.
 */
final class CommercialRateOptionPopupClickListener
    implements android.view.View.OnClickListener
{

    final HousingLoanActivity activity;

    CommercialRateOptionPopupClickListener(HousingLoanActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view)
    {
        ((InputMethodManager)activity.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(activity.amountInput.getWindowToken(), 0);
        
        // Every input loses focus so that any focus listener can reformat its field before the
        // popup opens.
        activity.amountInput.clearFocus();
        activity.priceInput.clearFocus();
        activity.areaInput.clearFocus();
        
        activity.rateInput.clearFocus();
        activity.fundAmountInput.clearFocus();
        activity.fundRateInput.clearFocus();
        activity.commercialAmountInput.clearFocus();
        activity.commercialRateInput.clearFocus();
        
        // The popup itself is dismissed too, so showAtLocation below always starts from a closed
        // popup.
        activity.termPopup.dismiss();
        activity.ratePopup.dismiss();
        activity.fundRatePopup.dismiss();
        activity.commercialRatePopup.dismiss();
        
        // The popup is resized right after it is shown.
        activity.commercialRatePopup.showAtLocation(view, Gravity.BOTTOM, 0, 0);
        // Height is half the screen, minus 50 px at width 540 or minus 100 px at height 1280. For
        // example, 720x1280 gives 540.
        if(activity.displayMetrics.widthPixels == 540)
        {
        	activity.commercialRatePopup.update(0, 0, activity.displayMetrics.widthPixels, -50 + activity.displayMetrics.heightPixels / 2);
        } 
        else
        if(activity.displayMetrics.heightPixels == 1280)
        {
        	// This branch is reached only when the width is not 540, so a 540x1280 screen takes
        	// the 50 px branch.
        	activity.commercialRatePopup.update(0, 0, activity.displayMetrics.widthPixels, -100 + activity.displayMetrics.heightPixels / 2);
        } 
        else
        {
        	activity.commercialRatePopup.update(0, 0, activity.displayMetrics.widthPixels, activity.displayMetrics.heightPixels / 2);
        }
        // Each time the popup opens, commercialRateFlipper advances by one child.
        activity.commercialRateFlipper.showNext();
        // currentPicker "2" is paired with commercialRateInput and commercialRateOptionView, the
        // reverse of the numbering used for the rate type.
        activity.currentPicker = "2";
        // Keeps the rate text as it was before the picker opened.
        activity.savedRateText = activity.commercialRateInput.getText().toString();
        // Used by CommercialRateOptionConfirmClickListener to detect a changed option.
        activity.savedRateOption = activity.commercialRateOptionView.getText().toString();
    }
}
