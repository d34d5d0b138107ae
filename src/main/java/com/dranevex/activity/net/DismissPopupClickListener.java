/*
 * Dismisses NormalActivity's questionDialog on click; popupWindow is not touched here.
 */
package com.dranevex.activity.net;

import android.view.View;

final class DismissPopupClickListener
    implements android.view.View.OnClickListener
{

    DismissPopupClickListener(NormalActivity activity)
    {
        normalActivity = activity;
    }

    @Override
    public final void onClick(View view)
    {
        normalActivity.questionDialog.dismiss();
    }

    final NormalActivity normalActivity;
}
