/*
 * Holds the four child views of one app row, so a reused row can be bound without another
 * findViewById.
 */
package com.dranevex.activity;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

final class AppViewHolder {
    TextView title;
    TextView text;
    ImageView picture;
    Button downloadButton;
    final AppListAdapter adapter;

    AppViewHolder(AppListAdapter adapter) {
        this.adapter = adapter;
    }
}
