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

    public AppListAdapter(CompetitiveActivity competitiveactivity,
            Context context1, ListView listview) {
        super();
        activity = competitiveactivity;
        context = context1;
        inflater = LayoutInflater.from(context);
        imageLoader = new ImageLoader(context1);
        listView = listview;
    }

    // apps 由后台线程追加，列表只显示已通知过的条数
    private int shownCount;

    @Override
    public final int getCount() {
        return shownCount;
    }

    @Override
    public final void notifyDataSetChanged() {
        shownCount = activity.apps.size();
        super.notifyDataSetChanged();
    }

    @Override
    public final Object getItem(int i) {
        return Integer.valueOf(i);
    }

    @Override
    public final long getItemId(int i) {
        return i;
    }

    @Override
    public final View getView(int i, View view, ViewGroup viewgroup) {
        AppViewHolder appviewholder;
        if (view == null) {
            view = inflater.inflate(R.layout.competitive_listview, null);
            appviewholder = new AppViewHolder(this);
            appviewholder.title = (TextView) view.findViewById(R.id.app_title);
            appviewholder.text = (TextView) view.findViewById(R.id.app_text);
            appviewholder.picture = (ImageView) view.findViewById(R.id.app_pic);
            appviewholder.downloadButton = (Button) view.findViewById(R.id.app_dl);
            view.setTag(appviewholder);
        } else {
            appviewholder = (AppViewHolder) view.getTag();
        }
        if (activity.apps.size() > 0) {
            HashMap hashmap = (HashMap) activity.apps.get(i);
            appviewholder.title.setText(hashmap.get("app_title").toString());
            appviewholder.text.setText(hashmap.get("app_text").toString());
            String s = (String) ((HashMap) activity.apps.get(i)).get("pic_url");
            appviewholder.picture.setTag(s);
            Bitmap bitmap = imageLoader.loadBitmap(s, new AppIconCallback(this));
            if (bitmap == null)
                appviewholder.picture.setImageResource(R.drawable.df_app);
            else
                appviewholder.picture.setImageBitmap(bitmap);
        }
        appviewholder.downloadButton.setTag(Integer.valueOf(i));
        appviewholder.downloadButton.setOnClickListener(new AppDownloadClickListener(this));
        return view;
    }
}
