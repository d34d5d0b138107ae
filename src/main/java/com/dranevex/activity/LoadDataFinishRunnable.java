package com.dranevex.activity;

final class LoadDataFinishRunnable implements Runnable {
    final LoadDataThread thread;

    LoadDataFinishRunnable(LoadDataThread loaddatathread) {
        thread = loaddatathread;
    }

    @Override
    public final void run() {
        if (thread.activity.appCount > thread.activity.pageSize)
            thread.activity.listView.addFooterView(thread.activity.footerView);
        thread.activity.listView.setAdapter(thread.activity.adapter);
        if (thread.activity.apps.size() > 0) {
            thread.activity.currentPage = 1 + thread.activity.currentPage;
            thread.activity.adapter.notifyDataSetChanged();
        } else {
            thread.activity.contentLayout.setVisibility(8);
            thread.activity.listLayout.setVisibility(0);
        }
    }
}
