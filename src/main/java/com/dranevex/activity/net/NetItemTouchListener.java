/*
 * Gives NetActivity's first item a pressed look. Its layout, text color and icon switch to their
 * press resources on ACTION_DOWN and switch back to the normal ones on ACTION_UP or ACTION_CANCEL.
 */
package com.dranevex.activity.net;

import android.view.MotionEvent;
import android.view.View;

import com.dranevex.R;

final class NetItemTouchListener implements View.OnTouchListener
{
    final NetActivity activity;

    NetItemTouchListener(NetActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionevent)
    {
        // On ACTION_DOWN the pressed drawable, text color and icon are applied together
        // so the three never disagree.
        if (motionevent.getAction() == MotionEvent.ACTION_DOWN)
        {
            activity.item1Layout.setBackgroundResource(R.drawable.net_item_press);
            activity.item1Text.setTextColor(activity.getResources().getColor(R.color.text));
            activity.item1Image.setBackgroundResource(R.drawable.net_01_press);
        } else
        if (motionevent.getAction() == MotionEvent.ACTION_UP || motionevent.getAction() == MotionEvent.ACTION_CANCEL)
        {
            // Handling ACTION_CANCEL as well keeps the item from staying pressed when the gesture
            // is taken away.
            activity.item1Layout.setBackgroundResource(R.drawable.net_item);
            activity.item1Text.setTextColor(activity.getResources().getColor(R.color.white));
            activity.item1Image.setBackgroundResource(R.drawable.net_01);
        }
        // Returning false leaves the event unconsumed, so the view's own touch handling and click
        // listener still run.
        return false;
    }
}
