/*
 * Starts NormalActivity from NetActivity on click, using an explicit Intent that carries no
 * extras.
 */
package com.dranevex.activity.net;

import android.content.Intent;
import android.view.View;

final class OpenNormalClickListener implements View.OnClickListener
{
    final NetActivity activity;

    OpenNormalClickListener(NetActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view)
    {
        Intent intent = new Intent();
        intent.setClass(activity, NormalActivity.class);
        activity.startActivity(intent);
    }
}
