/*
 * Click handler that ends the HousingLoanDtlActivity it was built with by calling finish on it.
 */
package com.dranevex.activity.housingloan;

import android.view.View;

final class CloseActivityClickListener
    implements android.view.View.OnClickListener
{

    final HousingLoanDtlActivity activity;

    CloseActivityClickListener(HousingLoanDtlActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view)
    {
        activity.finish();
    }
}
