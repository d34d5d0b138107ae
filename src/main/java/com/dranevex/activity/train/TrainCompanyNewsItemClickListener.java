/*
 * Opens TraincompanyDtlActivity for a tapped news entry, copying its title, content, publish time
 * and detail image URL from TrainCompanyActivity's items into intent extras, then logs a
 * TalkingData event.
 */
package com.dranevex.activity.train;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.tendcloud.tenddata.TCAgent;

import java.util.HashMap;

final class TrainCompanyNewsItemClickListener implements AdapterView.OnItemClickListener {

	final TrainCompanyActivity activity;

	TrainCompanyNewsItemClickListener (final TrainCompanyActivity act) {
		this.activity = act;
	}

	@Override
	public final void onItemClick (final AdapterView parent, final View view, final int position,
			final long id) {

		Bundle bundle = new Bundle();
		HashMap item = (HashMap) this.activity.items.get(position);
		bundle.putString("title", item.get("title").toString());
		bundle.putString("content", item.get("content").toString());
		bundle.putString("pubtime", item.get("pubtime").toString());
		// The extra named url carries the img_url entry, the detail image, not the url entry that
		// the list row uses as its thumbnail.
		bundle.putString("url", item.get("img_url").toString());
		Intent intent = new Intent();
		intent.putExtras(bundle);

		intent.setClass(this.activity, TraincompanyDtlActivity.class);
		this.activity.startActivity(intent);

		// TalkingData统计,点击查看新闻详情按钮
		TCAgent.onEvent(this.activity, "贷款直通车-公司介绍-查看新闻详情");
	}
}
