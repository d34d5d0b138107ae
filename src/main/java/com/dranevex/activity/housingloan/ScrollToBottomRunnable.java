/*
 * Runnable that scrolls scrollContainer of HousingLoanActivity to its bottom with
 * fullScroll(FOCUS_DOWN) when it runs.
 */
package com.dranevex.activity.housingloan;

import android.view.View;

final class ScrollToBottomRunnable
    implements Runnable
{

    final HousingLoanActivity activity;

    ScrollToBottomRunnable(HousingLoanActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void run()
    {
        activity.scrollContainer.fullScroll(View.FOCUS_DOWN);
    }
}
