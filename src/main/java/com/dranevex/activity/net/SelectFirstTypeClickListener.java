/*
 * Selects repayment type "1" and shows only senior01Pic. normalLayout is hidden only when the type
 * actually changes, so a result for another type does not stay on screen.
 */
package com.dranevex.activity.net;

import android.view.View;

final class SelectFirstTypeClickListener
    implements android.view.View.OnClickListener
{

    SelectFirstTypeClickListener(NormalActivity activity)
    {
        normalActivity = activity;
    }

    @Override
    public final void onClick(View view)
    {
        if (!normalActivity.repaymentType.equals("1"))
        {
            normalActivity.normalLayout.setVisibility(View.GONE);
        }
        normalActivity.senior01Pic.setVisibility(View.VISIBLE);
        normalActivity.senior02Pic.setVisibility(View.INVISIBLE);
        normalActivity.senior03Pic.setVisibility(View.INVISIBLE);
        normalActivity.repaymentType = "1";
    }

    final NormalActivity normalActivity;
}
