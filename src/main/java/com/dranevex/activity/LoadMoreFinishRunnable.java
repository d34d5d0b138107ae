/*
 * Completes a load-more request on the UI thread.
 */
package com.dranevex.activity;

import android.widget.Toast;

final class LoadMoreFinishRunnable implements Runnable {
    final LoadMoreThread thread;

    LoadMoreFinishRunnable(LoadMoreThread thread) {
        this.thread = thread;
    }

    @Override
    public final void run() {
        // Example: with pageSize 10, appCount 25 and currentPage 4, (4-1)*10 = 30 >= 25, so the
        // footer is removed and a long toast is shown.
        if ((thread.activity.currentPage - 1) * thread.activity.pageSize >= thread.activity.appCount) {
            thread.activity.listView.removeFooterView(thread.activity.footerView);
            Toast.makeText(thread.activity, "\u6570\u636E\u5168\u90E8\u52A0\u8F7D\u5B8C\u6210", Toast.LENGTH_LONG).show();
        }
        thread.activity.adapter.notifyDataSetChanged();
        // isLoading is cleared only after the adapter has been refreshed.
        thread.activity.isLoading = false;
    }
}
