/*
 * Gives the update row in SetActivity a pressed look by swapping the icon background, text colour
 * and detail background to pressed resources on touch down, and back on up or cancel.
 */
package com.dranevex.activity;

import android.view.MotionEvent;
import android.view.View;

import com.dranevex.R;

final class SetUpdateTouchListener implements android.view.View.OnTouchListener {
    final SetActivity activity;

    SetUpdateTouchListener(SetActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            activity.newIcon.setBackgroundResource(R.drawable.new_logo_press);
            activity.newText.setTextColor(activity.getResources().getColor(R.color.white));
            activity.newDetail.setBackgroundResource(R.drawable.detail_press);
        } else
            if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                activity.newIcon.setBackgroundResource(R.drawable.new_logo);
                activity.newText.setTextColor(activity.getResources().getColor(R.color.moretext));
                activity.newDetail.setBackgroundResource(R.drawable.detail);
            }
        // Returning false leaves the event unconsumed, so the view's own click handling, such as
        // SetUpdateClickListener, still runs.
        return false;
    }
}
