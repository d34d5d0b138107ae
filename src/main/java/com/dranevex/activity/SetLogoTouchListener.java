package com.dranevex.activity;

import android.view.MotionEvent;
import android.view.View;

import com.dranevex.R;

final class SetLogoTouchListener implements android.view.View.OnTouchListener {
    final SetActivity activity;

    SetLogoTouchListener(SetActivity setactivity) {
        activity = setactivity;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionevent) {
        if (motionevent.getAction() == 0) {
            activity.newIcon.setBackgroundResource(R.drawable.new_logo_press);
            activity.newText.setTextColor(activity.getResources().getColor(R.color.white));
            activity.newDetail.setBackgroundResource(R.drawable.detail_press);
        } else
            if (motionevent.getAction() == 1 || motionevent.getAction() == 3) {
                activity.newIcon.setBackgroundResource(R.drawable.new_logo);
                activity.newText.setTextColor(activity.getResources().getColor(R.color.moretext));
                activity.newDetail.setBackgroundResource(R.drawable.detail);
            }
        return false;
    }
}
