/*
 * Does startup work off the UI thread, then opens MainActivity. doInBackground creates the picture
 * cache directory and fetches version info only when a network is available. onPostExecute passes
 * activity.version and activity.url as the version and apk_path extras.
 */
package com.dranevex.activity;

import android.content.Intent;
import android.os.AsyncTask;

import com.dranevex.util.AppUtils;

final class WelcomeLoadTask extends AsyncTask {
    final WelcomeActivity activity;

    WelcomeLoadTask(WelcomeActivity activity) {
        this.activity = activity;
    }

    @Override
    protected final Object doInBackground(Object... params) {
        WelcomeActivity.createPicCacheDir();
        if (AppUtils.isNetworkAvailable(activity)) {
            WelcomeActivity.fetchVersionInfo(activity);
        }
        return null;
    }

    @Override
    protected final void onPostExecute(Object result) {
        Intent intent = new Intent();
        // If the fetch was skipped, these fields still hold the values the activity had before.
        intent.putExtra("version", activity.version);
        intent.putExtra("apk_path", activity.url);
        intent.setClass(activity, MainActivity.class);
        activity.startActivity(intent);
        super.onPostExecute(result);
    }

    @Override
    protected final void onPreExecute() {
        super.onPreExecute();
    }
}
