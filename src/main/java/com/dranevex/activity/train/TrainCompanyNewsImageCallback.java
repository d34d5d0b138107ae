/*
 * Delivers an asynchronously loaded news image to the row whose image view is tagged with that
 * URL.
 */
package com.dranevex.activity.train;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.dranevex.util.ImageCallback;

final class TrainCompanyNewsImageCallback implements ImageCallback {

	final TrainCompanyNewsAdapter adapter;

	TrainCompanyNewsImageCallback (final TrainCompanyNewsAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public final void onImageLoaded(Bitmap bitmap, String imageUrl) {
		// A row recycled for another URL no longer matches, so the late image is dropped.
		ImageView image = (ImageView) this.adapter.listView.findViewWithTag(imageUrl);
		if (image != null && bitmap != null) {
			image.setImageBitmap(bitmap);
		}
	}
}
