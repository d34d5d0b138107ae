/*
 * Opens ratePopup, the bank-rate picker for a single loan, when the rate option is tapped. It
 * first hides the keyboard, clears focus from every input and closes all four picker popups. It
 * then shows the popup at the bottom, sizes it to about half the screen height and advances
 * rateFlipper. Last, it records the current rate and option text for the confirm and cancel
 * handlers. Unlike the fund and commercial pickers, it leaves currentPicker unchanged.
 */
package com.dranevex.activity.housingloan;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

final class RateOptionPopupClickListener
    implements android.view.View.OnClickListener
{

    final HousingLoanActivity activity;

    RateOptionPopupClickListener(HousingLoanActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view)
    {
        ((InputMethodManager)activity.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(activity.amountInput.getWindowToken(), 0);
        
        // Focus is cleared from all eight inputs, so no field keeps editing while the picker is
        // up.
        activity.amountInput.clearFocus();
        activity.priceInput.clearFocus();
        activity.areaInput.clearFocus();
        
        activity.rateInput.clearFocus();
        activity.fundAmountInput.clearFocus();
        activity.fundRateInput.clearFocus();
        activity.commercialAmountInput.clearFocus();
        activity.commercialRateInput.clearFocus();
        
        // ratePopup is closed along with the others before it is shown again below.
        activity.termPopup.dismiss();
        activity.ratePopup.dismiss();
        activity.fundRatePopup.dismiss();
        activity.commercialRatePopup.dismiss();
        
        // The popup is anchored to the window bottom and resized right after it is shown.
        activity.ratePopup.showAtLocation(view, Gravity.BOTTOM, 0, 0);
        // Width 540 is tested first and subtracts 50; otherwise height 1280 subtracts 100;
        // otherwise the height is a plain half. For example, a screen 1280 tall gives 640 - 100 =
        // 540 pixels.
        if(activity.displayMetrics.widthPixels == 540)
        {
        	activity.ratePopup.update(0, 0, activity.displayMetrics.widthPixels, -50 + activity.displayMetrics.heightPixels / 2);
        } 
        else
        if(activity.displayMetrics.heightPixels == 1280)
        {
        	activity.ratePopup.update(0, 0, activity.displayMetrics.widthPixels, -100 + activity.displayMetrics.heightPixels / 2);
        } 
        else
        {
        	activity.ratePopup.update(0, 0, activity.displayMetrics.widthPixels, activity.displayMetrics.heightPixels / 2);
        }
        activity.rateFlipper.showNext();
        // Keeps the current rate and option text so a confirm or cancel can compare against them or
        // restore them.
        activity.savedRateText = activity.rateInput.getText().toString();
        activity.savedRateOption = activity.rateOptionView.getText().toString();
    }
}
