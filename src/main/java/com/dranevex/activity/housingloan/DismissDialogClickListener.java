/*
 * Click handler that closes questionDialog on the HousingLoanDtlActivity it holds, leaving the
 * activity itself open.
 */
package com.dranevex.activity.housingloan;

import android.view.View;

final class DismissDialogClickListener
    implements android.view.View.OnClickListener
{

    final HousingLoanDtlActivity activity;

    DismissDialogClickListener(HousingLoanDtlActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view)
    {
        activity.questionDialog.dismiss();
    }
}
