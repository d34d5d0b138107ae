/*
 * Scrolls NormalActivity's scrollView to its bottom when run, as a Runnable that can be queued and
 * run later.
 */
package com.dranevex.activity.net;

import android.view.View;

final class ScrollToBottomRunnable
    implements Runnable
{

    ScrollToBottomRunnable(NormalActivity activity)
    {
        normalActivity = activity;
    }

    @Override
    public final void run()
    {
        // FOCUS_DOWN scrolls to the end.
        normalActivity.scrollView.fullScroll(View.FOCUS_DOWN);
    }

    final NormalActivity normalActivity;
}
