package com.dranevex.activity.train;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

/**
 * Runs on the UI thread, via the activity's handler, to show the loaded bitmap.
 */
final class CompanyDtlImageSetter implements Runnable {
	final CompanyDtlImageLoader loader;

	CompanyDtlImageSetter(CompanyDtlImageLoader imageLoader) {
		this.loader = imageLoader;
	}

	public final void run() {
		Drawable d=new BitmapDrawable(this.loader.activity.bitmap);
		this.loader.activity.image.setBackgroundDrawable(d);
	}
}
