/*
 * Starts a download for one row of the app list. It logs a TCAgent event, finds the row's app map
 * by the position stored on the clicked button, and passes that map's packeturl and app_title to
 * the activity's downloadFile.
 */
package com.dranevex.activity;

import android.view.View;
import android.widget.Toast;

import com.tendcloud.tenddata.TCAgent;

import java.util.HashMap;

final class AppDownloadClickListener implements android.view.View.OnClickListener {
    final AppListAdapter adapter;

    AppDownloadClickListener(AppListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View view) {
        TCAgent.onEvent(adapter.activity, "\u7CBE\u54C1\u63A8\u8350-\u4E0B\u8F7D");
        // The tag is the Integer that AppListAdapter.getView set on the button, so toString then
        // parseInt gives back the row index into apps.
        int position = Integer.parseInt(view.getTag().toString());
        HashMap app = (HashMap) adapter.activity.apps.get(position);
        String downloadUrl = app.get("packeturl").toString();
        try {
            adapter.activity.downloadFile("https://mdata.loanapp.example/" + downloadUrl,
                    app.get("app_title").toString());

        } catch (Exception exception) {
            exception.printStackTrace();
            Toast.makeText(adapter.activity, "\u542F\u52A8\u4E0B\u8F7D\u5931\u8D25\uFF0C\u8BF7\u91CD\u8BD5", Toast.LENGTH_LONG).show();
        }
    }
}
