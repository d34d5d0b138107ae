/*
 * Selects repayment type "3" and shows only senior03Pic. normalLayout is hidden only when the type
 * actually changes, so a result for another type does not stay on screen.
 */
package com.dranevex.activity.net;

import android.view.View;

final class SelectThirdTypeClickListener
    implements android.view.View.OnClickListener
{

    SelectThirdTypeClickListener(NormalActivity activity)
    {
        normalActivity = activity;
    }

    @Override
    public final void onClick(View view)
    {
        if (!normalActivity.repaymentType.equals("3"))
        {
            normalActivity.normalLayout.setVisibility(View.GONE);
        }
        normalActivity.senior01Pic.setVisibility(View.INVISIBLE);
        normalActivity.senior02Pic.setVisibility(View.INVISIBLE);
        normalActivity.senior03Pic.setVisibility(View.VISIBLE);
        normalActivity.repaymentType = "3";
    }

    final NormalActivity normalActivity;
}
