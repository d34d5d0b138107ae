package com.dranevex.activity;

import android.view.MotionEvent;
import android.view.View;

import com.dranevex.R;

final class SetPressTouchListener implements android.view.View.OnTouchListener {
    final SetActivity activity;

    SetPressTouchListener(SetActivity setactivity) {
        activity = setactivity;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionevent) {
        if (motionevent.getAction() == 0) {
            activity.questionAllIcon.setBackgroundResource(R.drawable.question_all_press);
            activity.questionAllText.setTextColor(activity.getResources().getColor(R.color.white));
            activity.questionAllDetail.setBackgroundResource(R.drawable.detail_press);
        } else
            if (motionevent.getAction() == 1 || motionevent.getAction() == 3) {
                activity.questionAllIcon.setBackgroundResource(R.drawable.question_all);
                activity.questionAllText.setTextColor(activity.getResources().getColor(R.color.moretext));
                activity.questionAllDetail.setBackgroundResource(R.drawable.detail);
            }
        return false;
    }
}
