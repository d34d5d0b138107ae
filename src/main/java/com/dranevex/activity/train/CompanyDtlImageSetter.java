/*
 * Runs on the main thread through the detail activity's handler and sets the loaded bitmap as the
 * news image view's background drawable.
 */
package com.dranevex.activity.train;

import android.graphics.drawable.BitmapDrawable;

final class CompanyDtlImageSetter implements Runnable {
	final CompanyDtlImageLoader loader;

	CompanyDtlImageSetter(CompanyDtlImageLoader imageLoader) {
		this.loader = imageLoader;
	}

	public final void run() {
		this.loader.activity.image.setBackgroundDrawable(new BitmapDrawable(this.loader.activity.bitmap));
	}
}
