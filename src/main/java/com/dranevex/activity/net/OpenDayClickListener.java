/*
 * Starts DayActivity from NetActivity on click, using an explicit Intent that carries no extras.
 */
package com.dranevex.activity.net;

import android.content.Intent;
import android.view.View;

final class OpenDayClickListener implements View.OnClickListener
{
    final NetActivity activity;

    OpenDayClickListener(NetActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view)
    {
        Intent intent = new Intent();
        intent.setClass(activity, DayActivity.class);
        activity.startActivity(intent);
    }
}
