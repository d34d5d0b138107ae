/*
 * When the news picture is tapped, opens it in an external image viewer and records a TCAgent
 * analytics event.
 */
package com.dranevex.activity.train;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.dranevex.util.FileNameUtil;
import com.dranevex.util.PathConfig;
import com.tendcloud.tenddata.TCAgent;

import java.io.File;

final class DtlImageClickListener implements View.OnClickListener {

	final TraincompanyDtlActivity activity;

	DtlImageClickListener(TraincompanyDtlActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View v) {
		// Taps are ignored until the loader thread has set a bitmap.
		if (this.activity.bitmap != null) {
			Intent intent = new Intent(Intent.ACTION_VIEW);
			String path = PathConfig.PIC_CACHE
					+ FileNameUtil.getFileName(this.activity.url);
			Uri uri = Uri.fromFile(new File(path));

			intent.setDataAndType(uri, "image/*");
			this.activity.startActivity(intent);
			TCAgent.onEvent(activity, "贷款直通车-公司介绍-新闻内容-查看新闻图片");
		}
	}
}
