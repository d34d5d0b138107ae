/*
 * Puts an asynchronously loaded icon into the list's ImageView that is still tagged with the same
 * URL; if that row was reused for another URL, or the bitmap is null, nothing changes.
 */
package com.dranevex.activity;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.dranevex.util.ImageCallback;

final class AppIconCallback implements ImageCallback {
    final AppListAdapter adapter;

    AppIconCallback(AppListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onImageLoaded(Bitmap bitmap, String url) {
        ImageView imageView = (ImageView) adapter.listView
                .findViewWithTag(url);
        if (imageView != null && bitmap != null)
            imageView.setImageBitmap(bitmap);
    }
}
