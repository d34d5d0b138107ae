package com.dranevex.activity.net;

import android.view.View;

import com.dranevex.util.VisibilityCallback;

/**
 * Hides or shows the bottom bar based on the code passed by the visibility callback.
 */
final class VisibilityCallbackListener implements VisibilityCallback
{
    final NetTabActivity tabActivity;

    VisibilityCallbackListener(NetTabActivity activity)
    {
        tabActivity = activity;
    }

    @Override
    public final void onVisibilityChanged(int state)
    {
        switch (state)
        {
        // For -3 the bar becomes INVISIBLE, so it keeps its space in the layout.
        case -3:
            tabActivity.bottomLayout.setVisibility(View.INVISIBLE);
            break;
        // For -2 the bar becomes VISIBLE; every other code leaves it unchanged.
        case -2:
            tabActivity.bottomLayout.setVisibility(View.VISIBLE);
            break;
        default:
            break;
        }
    }
}
