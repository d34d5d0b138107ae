/*
 * Binds TrainCompanyActivity's items list of news maps to list rows showing title, content and a
 * thumbnail. Rows are recycled through a view holder kept in each row's tag. Each image view is
 * also tagged with its image URL, so that TrainCompanyNewsImageCallback can find the row through
 * listView once ImageLoader finishes loading.
 */
package com.dranevex.activity.train;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.dranevex.R;
import com.dranevex.util.ImageLoader;

import java.util.HashMap;

final class TrainCompanyNewsAdapter extends BaseAdapter {

	final TrainCompanyActivity activity;
	Context context;
	LayoutInflater inflater;
	ImageLoader imageLoader;

	/**
	 * Searched by image URL tag when an image arrives, so it must be the list this adapter is
	 * attached to.
	 */
	ListView listView;

	public TrainCompanyNewsAdapter (final TrainCompanyActivity act, Context context,
			ListView listView) {
		this.activity = act;
		this.context = context;
		this.inflater = LayoutInflater.from(context);
		this.imageLoader = new ImageLoader(context);
		this.listView = listView;
	}

	@Override
	public int getCount () {
		return this.activity.items.size();
	}

	@Override
	public Object getItem (int position) {
		// Returns the position rather than the map; callers read items directly, as
		// TrainCompanyNewsItemClickListener does.
		return position;
	}

	@Override
	public long getItemId (int position) {
		return position;
	}

	@Override
	public View getView (int position, View convertView, ViewGroup parent) {

		TrainCompanyNewsViewHolder holder;

		if (convertView == null) {
			convertView = inflater.inflate(R.layout.train_company_dtl_listview, null);
			holder = new TrainCompanyNewsViewHolder(this);
			holder.titleView = (TextView) convertView.findViewById(R.id.title);
			holder.contentView = (TextView) convertView.findViewById(R.id.text);
			holder.imageView = (ImageView) convertView.findViewById(R.id.new_image);
			convertView.setTag(holder);
		} else {
			holder = (TrainCompanyNewsViewHolder) convertView.getTag();
		}

		if (this.activity.items.size() > 0) {
			HashMap item = (HashMap) this.activity.items.get(position);
			holder.titleView.setText(item.get("title").toString());
			holder.contentView.setText(item.get("content").toString());

			// 以图片地址作为标签，图片异步加载完成后按标签找回对应的ImageView
			String imageUrl = (String) item.get("url");
			holder.imageView.setTag(imageUrl);

			// When loadBitmap returns null, the df_news placeholder is shown, and the callback
			// later replaces it if a row still carries this URL.
			Bitmap bitmap = imageLoader.loadBitmap(imageUrl, new TrainCompanyNewsImageCallback(this));
			if (bitmap == null) {
				holder.imageView.setImageResource(R.drawable.df_news);
			} else {
				holder.imageView.setImageBitmap(bitmap);
			}
		}
		return convertView;
	}

}
