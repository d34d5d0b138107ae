package com.dranevex.activity.net;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.dranevex.R;

/**
 * Toggles the reward section and its icon, then scrolls to the bottom.
 */
final class ToggleSeniorClickListener
    implements android.view.View.OnClickListener
{

    ToggleSeniorClickListener(NormalActivity activity)
    {
        normalActivity = activity;
    }

    @Override
    public final void onClick(View view)
    {
        ((InputMethodManager)normalActivity.getSystemService("input_method")).hideSoftInputFromWindow(normalActivity.amountEdit.getWindowToken(), 0);
        // hasReward mirrors the section's visibility: true means shown, false means GONE.
        if (normalActivity.hasReward)
        {
            normalActivity.seniorItemLayout.setVisibility(View.GONE);
            normalActivity.topSelectIcon.setBackgroundResource(R.drawable.senior_01);
            normalActivity.hasReward = false;
        } else
        {
            normalActivity.seniorItemLayout.setVisibility(View.VISIBLE);
            normalActivity.topSelectIcon.setBackgroundResource(R.drawable.senior_02);
            normalActivity.hasReward = true;
        }
        // Scrolls down once the section has been shown or hidden.
        NormalActivity.postScroll(normalActivity);
    }

    final NormalActivity normalActivity;
}
