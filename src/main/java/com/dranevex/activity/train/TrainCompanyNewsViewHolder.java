/*
 * Caches one news row's title, content and image views so that recycled rows skip findViewById.
 */
package com.dranevex.activity.train;

import android.widget.ImageView;
import android.widget.TextView;

final class TrainCompanyNewsViewHolder {

	final TrainCompanyNewsAdapter adapter;

	TextView titleView;
	TextView contentView;
	ImageView imageView;

	TrainCompanyNewsViewHolder (final TrainCompanyNewsAdapter adapter) {
		this.adapter = adapter;
	}
}
