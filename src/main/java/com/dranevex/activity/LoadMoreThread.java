/*
 * Fetches the next page off the UI thread: it sets isLoading first, then posts
 * LoadMoreFinishRunnable, which clears the flag.
 */
package com.dranevex.activity;

final class LoadMoreThread extends Thread {
    final CompetitiveActivity activity;

    LoadMoreThread(CompetitiveActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.isLoading = true;
        CompetitiveActivity.loadNextPage(activity);
        activity.handler.post(new LoadMoreFinishRunnable(this));
    }
}
