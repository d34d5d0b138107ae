/*
 * Background thread that gets the news picture for the detail activity. It prefers a file already
 * in the picture cache. Otherwise it loads the picture from the URL and saves a copy. It then
 * posts a setter to the activity's main-thread handler so the bitmap is shown on the UI thread.
 */
package com.dranevex.activity.train;

import android.graphics.BitmapFactory;

import com.dranevex.util.FileNameUtil;
import com.dranevex.util.PathConfig;

import java.io.File;

final class CompanyDtlImageLoader extends Thread {

	final TraincompanyDtlActivity activity;

	CompanyDtlImageLoader(TraincompanyDtlActivity activity) {
		this.activity = activity;
	}

	public final void run() {
		try {
			String path = PathConfig.PIC_CACHE
					+ FileNameUtil.getFileName(this.activity.url);
			File cachePic = new File(path);

			// Use the cached picture if present, otherwise load it and cache it
			if (!cachePic.exists()) {
				this.activity.bitmap = FileNameUtil.loadBitmap(this.activity.url);
				if (this.activity.bitmap != null)
					FileNameUtil.saveBitmap(this.activity.bitmap, this.activity.url);
			} else {
				this.activity.bitmap = BitmapFactory.decodeFile(path);
			}

			// Nothing is posted when neither source gives a bitmap, so the image view keeps its
			// layout default.
			if (this.activity.bitmap != null) {
				this.activity.handler.post(new CompanyDtlImageSetter(this));
			}
		} catch (OutOfMemoryError e) {
			e.printStackTrace();
		}
	}

}
