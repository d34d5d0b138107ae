package com.dranevex.activity;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.dranevex.util.ImageCallback;

final class AppIconCallback implements ImageCallback {
    final AppListAdapter adapter;

    AppIconCallback(AppListAdapter applistadapter) {
        adapter = applistadapter;
    }

    @Override
    public final void onImageLoaded(Bitmap bitmap, String s) {
        ImageView imageview = (ImageView) adapter.listView
                .findViewWithTag(s);
        if (imageview != null && bitmap != null)
            imageview.setImageBitmap(bitmap);
    }
}
