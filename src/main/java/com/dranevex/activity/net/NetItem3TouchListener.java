/*
 * Gives NetActivity's third item a pressed look. Its layout, text color and icon switch to their
 * press resources on ACTION_DOWN and switch back on ACTION_UP or ACTION_CANCEL.
 */
package com.dranevex.activity.net;

import android.view.MotionEvent;
import android.view.View;

import com.dranevex.R;

final class NetItem3TouchListener implements View.OnTouchListener
{
    final NetActivity activity;

    NetItem3TouchListener(NetActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionevent)
    {
        // On ACTION_DOWN the background, text color and icon switch together.
        if (motionevent.getAction() == MotionEvent.ACTION_DOWN)
        {
            activity.item3Layout.setBackgroundResource(R.drawable.net_item_press);
            activity.item3Text.setTextColor(activity.getResources().getColor(R.color.text));
            activity.item3Image.setBackgroundResource(R.drawable.net_03_press);
        } else
        if (motionevent.getAction() == MotionEvent.ACTION_UP || motionevent.getAction() == MotionEvent.ACTION_CANCEL)
        {
            // Handling ACTION_CANCEL as well keeps the item from staying pressed when the gesture
            // is taken away.
            activity.item3Layout.setBackgroundResource(R.drawable.net_item);
            activity.item3Text.setTextColor(activity.getResources().getColor(R.color.white));
            activity.item3Image.setBackgroundResource(R.drawable.net_03);
        }
        // Returning false leaves the event unconsumed, so the view's own touch handling and click
        // listener still run.
        return false;
    }
}
