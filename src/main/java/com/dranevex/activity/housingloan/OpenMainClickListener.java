/*
 * Click handler on HousingLoanDtlActivity that starts MainActivity with an explicit intent. The
 * current activity is not finished, so it stays on the back stack.
 */
package com.dranevex.activity.housingloan;

import android.content.Intent;
import android.view.View;

import com.dranevex.activity.MainActivity;

final class OpenMainClickListener
    implements android.view.View.OnClickListener
{

    final HousingLoanDtlActivity activity;

    OpenMainClickListener(HousingLoanDtlActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view)
    {
        Intent intent = new Intent();
        intent.setClass(activity, MainActivity.class);
        activity.startActivity(intent);
    }
}
