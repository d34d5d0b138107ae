/*
 * Downloads a picture through HttpClient.getBytes and decodes it. It also stores a bitmap in
 * PathConfig.PIC_CACHE under the last path segment of its URL, which is the same name ImageLoader
 * checks on disk.
 */
package com.dranevex.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import com.dranevex.net.HttpClient;

//图片下载与缓存文件
public class FileNameUtil
{
	//URL最后一段作为文件名
	public static String getFileName(String url)
	{
		// When there is no slash, lastIndexOf gives -1 and the whole string is returned; a URL
		// that ends in a slash gives an empty name.
		return url.substring(url.lastIndexOf('/') + 1);
	}

	//下载并解码图片，失败返回null
	public static Bitmap loadBitmap(String url)
	{
		byte[] data = HttpClient.getBytes(url);
		return data == null ? null : BitmapFactory.decodeByteArray(data, 0, data.length);
	}

	//把图片存入缓存目录
	public static void saveBitmap(Bitmap bitmap, String url)
	{
		String name = getFileName(url);
		Bitmap.CompressFormat format = name.toLowerCase().endsWith(".png")
				? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG;
		try
		{
			//先写临时文件再改名，读缓存的一方不会读到写了一半的文件
			File tmp = new File(PathConfig.PIC_CACHE + name + ".tmp");
			FileOutputStream out = new FileOutputStream(tmp);
			bitmap.compress(format, 100, out);
			out.close();
			tmp.renameTo(new File(PathConfig.PIC_CACHE + name));
		}
		catch (IOException e)
		{
			e.printStackTrace();
		}
	}
}
