/*
 * Selects repayment type "2" and shows only senior02Pic. normalLayout is hidden only when the type
 * actually changes, so a result for another type does not stay on screen.
 */
package com.dranevex.activity.net;

import android.view.View;

final class SelectSecondTypeClickListener
    implements android.view.View.OnClickListener
{

    SelectSecondTypeClickListener(NormalActivity activity)
    {
        normalActivity = activity;
    }

    @Override
    public final void onClick(View view)
    {
        if (!normalActivity.repaymentType.equals("2"))
        {
            normalActivity.normalLayout.setVisibility(View.GONE);
        }
        normalActivity.senior01Pic.setVisibility(View.INVISIBLE);
        normalActivity.senior02Pic.setVisibility(View.VISIBLE);
        normalActivity.senior03Pic.setVisibility(View.INVISIBLE);
        normalActivity.repaymentType = "2";
    }

    final NormalActivity normalActivity;
}
