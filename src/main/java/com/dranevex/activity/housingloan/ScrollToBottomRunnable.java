package com.dranevex.activity.housingloan;

/**
 * Scrolls the container to its end. It is meant to be posted so it runs after layout.
 */
final class ScrollToBottomRunnable
    implements Runnable
{

    final HousingLoanActivity activity;

    ScrollToBottomRunnable(HousingLoanActivity activity)
    {
    	super();
        this.activity = activity;
    }

    @Override
    public final void run()
    {
        // 130 is View.FOCUS_DOWN, so fullScroll moves to the bottom.
        activity.scrollContainer.fullScroll(130);
    }
}
