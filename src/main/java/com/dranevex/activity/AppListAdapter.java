/*
 * Binds the app maps in CompetitiveActivity.apps to rows of its ListView. A row is inflated once
 * and reused through the AppViewHolder kept in its tag. Each bind sets the title, text and icon,
 * then tags the download button with its position for AppDownloadClickListener. Icons come from
 * ImageLoader, with a placeholder shown until AppIconCallback supplies the bitmap.
 */
package com.dranevex.activity;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.dranevex.R;
import com.dranevex.util.ImageLoader;

import java.util.HashMap;

final class AppListAdapter extends BaseAdapter {
    final CompetitiveActivity activity;
    Context context;
    ListView listView;
    ImageLoader imageLoader;
    LayoutInflater inflater;

    public AppListAdapter(CompetitiveActivity activity,
            Context context, ListView listView) {
        this.activity = activity;
        this.context = context;
        inflater = LayoutInflater.from(context);
        imageLoader = new ImageLoader(context);
        this.listView = listView;
    }

    // apps 由后台线程追加，列表只显示已通知过的条数
    private int shownCount;

    @Override
    public final int getCount() {
        return shownCount;
    }

    @Override
    public final void notifyDataSetChanged() {
        // Take the new size before the base class notifies, so the ListView reads the updated
        // count when it re-queries.
        shownCount = activity.apps.size();
        super.notifyDataSetChanged();
    }

    @Override
    public final Object getItem(int position) {
        // Returns the position itself, not the app map; code that needs the data reads
        // activity.apps by index.
        return position;
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View view, ViewGroup parent) {
        AppViewHolder holder;
        if (view == null) {
            view = inflater.inflate(R.layout.competitive_listview, null);
            holder = new AppViewHolder(this);
            holder.title = (TextView) view.findViewById(R.id.app_title);
            holder.text = (TextView) view.findViewById(R.id.app_text);
            holder.picture = (ImageView) view.findViewById(R.id.app_pic);
            holder.downloadButton = (Button) view.findViewById(R.id.app_dl);
            view.setTag(holder);
        } else {
            holder = (AppViewHolder) view.getTag();
        }
        if (activity.apps.size() > 0) {
            HashMap app = (HashMap) activity.apps.get(position);
            holder.title.setText(app.get("app_title").toString());
            holder.text.setText(app.get("app_text").toString());
            String picUrl = (String) app.get("pic_url");
            // The icon view is tagged with its URL before loading, so AppIconCallback can find it;
            // a reused row loses the old URL tag.
            holder.picture.setTag(picUrl);
            Bitmap bitmap = imageLoader.loadBitmap(picUrl, new AppIconCallback(this));
            // Null means the bitmap is not ready yet, so the default icon shows until the callback
            // arrives.
            if (bitmap == null)
                holder.picture.setImageResource(R.drawable.df_app);
            else
                holder.picture.setImageBitmap(bitmap);
        }
        // Set on every bind because a reused row still carries the position of the row it showed
        // before.
        holder.downloadButton.setTag(position);
        holder.downloadButton.setOnClickListener(new AppDownloadClickListener(this));
        return view;
    }
}
