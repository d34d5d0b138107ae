/*
 * Looks up a URL first in a map of soft references, then in the disk-cache file named by
 * FileNameUtil.getFileName. Only if both miss does it start a thread that downloads the picture,
 * saves it to disk and posts back to the main looper, where the map is filled and the callback
 * runs. A hit returns the bitmap at once and never calls the callback. A miss returns null and
 * calls it later.
 */
package com.dranevex.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.lang.ref.SoftReference;
import java.util.HashMap;

//列表图片加载：先查内存和文件缓存，没有则后台下载后回调
public class ImageLoader
{
	//只在主线程读写
	private final HashMap<String, SoftReference<Bitmap>> cache = new HashMap<String, SoftReference<Bitmap>>();
	private final Handler handler = new Handler(Looper.getMainLooper());

	public ImageLoader(Context context)
	{
	}

	//有缓存时直接返回图片；否则返回null，下载完成后在主线程回调
	public Bitmap loadBitmap(final String url, final ImageCallback callback)
	{
		SoftReference<Bitmap> ref = cache.get(url);
		if (ref != null && ref.get() != null)
		{
			return ref.get();
		}
		String path = PathConfig.PIC_CACHE + FileNameUtil.getFileName(url);
		if (new File(path).exists())
		{
			Bitmap bitmap = BitmapFactory.decodeFile(path);
			if (bitmap != null)
			{
				cache.put(url, new SoftReference<Bitmap>(bitmap));
				return bitmap;
			}
		}
		new Thread()
		{
			@Override
			public void run()
			{
				final Bitmap bitmap = FileNameUtil.loadBitmap(url);
				if (bitmap != null)
				{
					FileNameUtil.saveBitmap(bitmap, url);
				}
				handler.post(new Runnable()
				{
					@Override
					public void run()
					{
						if (bitmap != null)
						{
							cache.put(url, new SoftReference<Bitmap>(bitmap));
						}
						callback.onImageLoaded(bitmap, url);
					}
				});
			}
		}.start();
		return null;
	}
}
