package com.dranevex.activity.housingloan;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.dranevex.R;

/**
 * Selects price entry mode "1", the total price. Clicking the mode that is already selected does
 * nothing.
 */
final class TotalPriceModeClickListener
    implements android.view.View.OnClickListener
{

    final HousingLoanActivity activity;

    TotalPriceModeClickListener(HousingLoanActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view)
    {
        // priceEntryMode must never be null, or this equals call throws.
        if(!activity.priceEntryMode.equals("1"))
        {
        	// Drawables and text colours swap together; UnitPriceModeClickListener sets the mirror
        	// image, so the two must change as a pair.
        	activity.totalPriceButton.setBackgroundResource(R.drawable.housingloan_btn_04_press);
        	activity.unitPriceButton.setBackgroundResource(R.drawable.housingloan_btn_05);
        	activity.totalPriceButton.setTextColor(activity.getResources().getColor(R.color.white));
        	activity.unitPriceButton.setTextColor(activity.getResources().getColor(R.color.moretext));
        	// The total-price row is shown and the unit-price row hidden. The loan type handlers apply
        	// the same choice.
        	activity.totalPriceRow.setVisibility(View.VISIBLE);
        	// GONE, not INVISIBLE, so the hidden row takes no space in the layout.
        	activity.unitPriceAreaRow.setVisibility(View.GONE);
            // Results from the other price entry mode no longer apply, so they are hidden below.
            activity.priceEntryMode = "1";
            activity.equalPrincipalSection.setVisibility(View.GONE);
            activity.equalInstallmentSection.setVisibility(View.GONE);
            // All popups close and the keyboard is hidden so no picker stays open on the new view.
            activity.termPopup.dismiss();
            activity.ratePopup.dismiss();
            activity.fundRatePopup.dismiss();
            activity.commercialRatePopup.dismiss();
            ((InputMethodManager)activity.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(activity.amountInput.getWindowToken(), 0);
        }
    }
}
