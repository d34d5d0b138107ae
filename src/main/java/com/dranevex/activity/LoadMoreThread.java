package com.dranevex.activity;

final class LoadMoreThread extends Thread {
    final CompetitiveActivity activity;

    LoadMoreThread(CompetitiveActivity competitiveactivity) {
        super();
        activity = competitiveactivity;
    }

    @Override
    public final void run() {
        activity.isLoading = true;
        CompetitiveActivity.loadNextPage(activity);
        activity.handler.post(new LoadMoreFinishRunnable(this));
    }
}
