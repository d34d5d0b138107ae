/*
 * Runs on the UI thread after LoadDataThread has loaded the first page; it attaches the adapter
 * and either shows the list or switches layouts.
 */
package com.dranevex.activity;

import android.view.View;

final class LoadDataFinishRunnable implements Runnable {
    final LoadDataThread thread;

    LoadDataFinishRunnable(LoadDataThread thread) {
        this.thread = thread;
    }

    @Override
    public final void run() {
        // The footer is added only when appCount is above pageSize, and before setAdapter, because
        // older ListView versions accept footers only before an adapter is set.
        if (thread.activity.appCount > thread.activity.pageSize)
            thread.activity.listView.addFooterView(thread.activity.footerView);
        thread.activity.listView.setAdapter(thread.activity.adapter);
        if (thread.activity.apps.size() > 0) {
            // currentPage advances only when apps arrived, so a later load-more asks for the page
            // after this one.
            thread.activity.currentPage++;
            thread.activity.adapter.notifyDataSetChanged();
        } else {
            thread.activity.contentLayout.setVisibility(View.GONE);
            thread.activity.listLayout.setVisibility(View.VISIBLE);
        }
    }
}
