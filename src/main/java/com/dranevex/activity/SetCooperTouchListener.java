/*
 * Gives the cooper row on SetActivity a pressed look, reading its icon, text and detail arrow
 * straight from the activity's fields and swapping them on touch-down, then restoring them on
 * release or cancel.
 */
package com.dranevex.activity;

import android.view.MotionEvent;
import android.view.View;

import com.dranevex.R;

final class SetCooperTouchListener implements android.view.View.OnTouchListener {
    final SetActivity activity;

    SetCooperTouchListener(SetActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            activity.cooperIcon.setBackgroundResource(R.drawable.question_all_press);
            activity.cooperText.setTextColor(activity.getResources().getColor(R.color.white));
            activity.cooperDetail.setBackgroundResource(R.drawable.detail_press);
        } else
            if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                activity.cooperIcon.setBackgroundResource(R.drawable.question_all);
                activity.cooperText.setTextColor(activity.getResources().getColor(R.color.moretext));
                activity.cooperDetail.setBackgroundResource(R.drawable.detail);
            }
        // Not consuming the event lets the view's normal click handling still run.
        return false;
    }
}
