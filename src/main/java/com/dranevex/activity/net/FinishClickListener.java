/*
 * Closes NetTabActivity by calling finish() on it when the attached view is clicked.
 */
package com.dranevex.activity.net;

import android.view.View;

final class FinishClickListener implements View.OnClickListener
{
    final NetTabActivity tabActivity;

    FinishClickListener(NetTabActivity activity)
    {
        tabActivity = activity;
    }

    @Override
    public final void onClick(View view)
    {
        tabActivity.finish();
    }
}
