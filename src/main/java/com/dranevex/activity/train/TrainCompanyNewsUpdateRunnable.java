/*
 * Runs on the UI thread after TrainCompanyNewsLoader finishes. It appends the loaded news to the
 * activity's items, hides or shows the no-news text, resizes the list to fit all rows and finally
 * reveals the scroll view.
 */
package com.dranevex.activity.train;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;

final class TrainCompanyNewsUpdateRunnable implements Runnable {

	final TrainCompanyNewsLoader newsLoader;

	TrainCompanyNewsUpdateRunnable (final TrainCompanyNewsLoader loader) {
		this.newsLoader = loader;
	}

	@Override
	public final void run() {
		this.newsLoader.activity.items.addAll(this.newsLoader.news);
		if (this.newsLoader.activity.items.size() > 0) {
			this.newsLoader.activity.newsFlagText.setVisibility(View.GONE);
			this.newsLoader.activity.adapter.notifyDataSetChanged();

			// 按所有条目的高度设置列表高度
			ListView listView = this.newsLoader.activity.listView;
			ListAdapter listAdapter = listView.getAdapter();
			if (listAdapter != null) {
				// Summing every measured row height lets the list sit inside a ScrollView at full
				// height instead of scrolling on its own; e.g. three 120px rows with 2px dividers
				// give 360 + 2 × 2 = 364.
				int totalHeight = 0;
				for (int i = 0, count = listAdapter.getCount(); i < count; i++) {
					View listItem = listAdapter.getView(i, null, listView);
					listItem.measure(0, 0);
					totalHeight += listItem.getMeasuredHeight();
				}
				ViewGroup.LayoutParams params = listView.getLayoutParams();
				params.height = totalHeight + (listView.getDividerHeight() * (listAdapter.getCount() - 1));
				listView.setLayoutParams(params);
			}
		} else {

			this.newsLoader.activity.newsFlagText.setVisibility(View.VISIBLE);
		}
		this.newsLoader.activity.scrollView.setVisibility(View.VISIBLE);
	}
}
