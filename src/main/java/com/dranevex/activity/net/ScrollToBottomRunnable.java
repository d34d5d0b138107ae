package com.dranevex.activity.net;

/**
 * Scrolls NormalActivity's scroll view to the bottom; it must run on the UI thread.
 */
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
        // 130 is FOCUS_DOWN, which scrolls to the end.
        normalActivity.scrollView.fullScroll(130);
    }

    final NormalActivity normalActivity;
}
