/*
 * Swaps NetTabActivity's tabImage drawable and logs a TCAgent event when the tab changes. Each of
 * "normal", "seconds", "day" and "monthly" maps to its own drawable and event, and any other id
 * changes nothing.
 */
package com.dranevex.activity.net;

import android.widget.TabHost;

import com.dranevex.R;
import com.tendcloud.tenddata.TCAgent;

final class TabChangeListener implements TabHost.OnTabChangeListener
{
    final NetTabActivity tabActivity;

    TabChangeListener(NetTabActivity activity)
    {
        tabActivity = activity;
    }

    @Override
    public final void onTabChanged(String tabId)
    {
        // The "normal" branch has no return, so the "day" and "monthly" checks also run; they fail
        // and change nothing.
        if (tabId.equals("normal"))
        {
            tabActivity.tabImage.setBackgroundResource(R.drawable.tab_01);
            TCAgent.onEvent(tabActivity, "\u7f51\u7edc\u8d37\u6b3e\u8ba1\u7b97-\u666e\u901a\u6295\u6807");
        } else
        if (tabId.equals("seconds"))
        {
            tabActivity.tabImage.setBackgroundResource(R.drawable.tab_02);
            TCAgent.onEvent(tabActivity, "\u7f51\u7edc\u8d37\u6b3e\u8ba1\u7b97-\u79d2\u8fd8\u6807");
            return;
        }
        if (tabId.equals("day"))
        {
            tabActivity.tabImage.setBackgroundResource(R.drawable.tab_03);
            TCAgent.onEvent(tabActivity, "\u7f51\u7edc\u8d37\u6b3e\u8ba1\u7b97-\u65e5\u8fd8\u6807");
            return;
        }
        if (tabId.equals("monthly"))
        {
            tabActivity.tabImage.setBackgroundResource(R.drawable.tab_04);
            TCAgent.onEvent(tabActivity, "\u7f51\u7edc\u8d37\u6b3e\u8ba1\u7b97-\u6708\u8fd8\u6807");
            return;
        }
    }
}
