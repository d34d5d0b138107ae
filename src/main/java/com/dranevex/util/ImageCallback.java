/*
 * ImageLoader calls this on the main thread, with a null bitmap on failure.
 */
package com.dranevex.util;

import android.graphics.Bitmap;

//图片异步加载完成的回调
public interface ImageCallback
{
	void onImageLoaded(Bitmap bitmap, String url);
}
