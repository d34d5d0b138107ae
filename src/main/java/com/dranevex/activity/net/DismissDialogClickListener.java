/*
 * Dismisses NetTabActivity's questionDialog when the view it is attached to is clicked.
 */
package com.dranevex.activity.net;

import android.view.View;

final class DismissDialogClickListener implements View.OnClickListener
{
    final NetTabActivity tabActivity;

    DismissDialogClickListener(NetTabActivity activity)
    {
        tabActivity = activity;
    }

    @Override
    public final void onClick(View view)
    {
        tabActivity.questionDialog.dismiss();
    }
}
