package com.dranevex.activity;

import android.view.View;
import android.widget.Toast;

import com.tendcloud.tenddata.TCAgent;

import java.util.HashMap;

final class AppDownloadClickListener implements android.view.View.OnClickListener {
    final AppListAdapter adapter;

    AppDownloadClickListener(AppListAdapter applistadapter) {
        adapter = applistadapter;
    }

    @Override
    public final void onClick(View view) {
        TCAgent.onEvent(adapter.activity, "\u7CBE\u54C1\u63A8\u8350-\u4E0B\u8F7D");
        Integer postion = Integer.parseInt(view.getTag().toString());
        HashMap hashmap = (HashMap) adapter.activity.apps.get(postion
                .intValue());
        String downloadUrl = hashmap.get("packeturl").toString();
        try {
            adapter.activity.downloadFile(
                    (new StringBuilder())
                            .append("https://mdata.loanapp.example/")
                            .append(downloadUrl).toString(), hashmap.get("app_title").toString());

        } catch (Exception exception) {
            exception.printStackTrace();
            Toast.makeText(adapter.activity, "\u542F\u52A8\u4E0B\u8F7D\u5931\u8D25\uFF0C\u8BF7\u91CD\u8BD5", 1).show();
        }
    }
}
