package com.dranevex.util;

import android.os.Environment;

//本地文件路径
public class PathConfig
{
	//图片缓存目录（以"/"结尾）
	public static final String PIC_CACHE = Environment.getExternalStorageDirectory().getAbsolutePath()
			+ "/creditAssistant/pic_cache/";
}
