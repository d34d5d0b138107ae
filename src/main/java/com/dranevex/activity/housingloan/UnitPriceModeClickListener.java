package com.dranevex.activity.housingloan;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.dranevex.R;

/**
 * Selects price entry mode "2", unit price times area. Clicking the mode that is already selected
 * does nothing.
 */
final class UnitPriceModeClickListener
    implements android.view.View.OnClickListener
{

    final HousingLoanActivity activity;

    UnitPriceModeClickListener(HousingLoanActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view)
    {
        // Same guard as TotalPriceModeClickListener: a null priceEntryMode throws here.
        if(!activity.priceEntryMode.equals("2"))
        {
        	// Mirror of the total-price styling: the pressed drawable and white text move to the
        	// unit-price button.
        	activity.totalPriceButton.setBackgroundResource(R.drawable.housingloan_btn_04);
        	activity.unitPriceButton.setBackgroundResource(R.drawable.housingloan_btn_05_press);
        	activity.totalPriceButton.setTextColor(activity.getResources().getColor(R.color.moretext));
        	activity.unitPriceButton.setTextColor(activity.getResources().getColor(R.color.white));
        	// The unit-price row is shown and the total-price row hidden. The loan type handlers
        	// apply the same choice for "2".
        	activity.totalPriceRow.setVisibility(View.GONE);
        	// GONE removes the total-price row from the layout instead of only hiding it.
        	activity.unitPriceAreaRow.setVisibility(View.VISIBLE);
            // Set before the sections are hidden. The rate itself is not recalculated, because
            // only the price entry layout changes.
            activity.priceEntryMode = "2";
            // Results computed for the other price entry mode are hidden.
            activity.equalPrincipalSection.setVisibility(View.GONE);
            activity.equalInstallmentSection.setVisibility(View.GONE);
            // All popups close and the keyboard is hidden.
            activity.termPopup.dismiss();
            activity.ratePopup.dismiss();
            activity.fundRatePopup.dismiss();
            activity.commercialRatePopup.dismiss();
            ((InputMethodManager)activity.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(activity.amountInput.getWindowToken(), 0);
        }
    }
}
