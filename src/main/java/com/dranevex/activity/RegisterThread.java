/*
 * Sends the device identifier to the registration endpoint, on a background thread.
 */
package com.dranevex.activity;

import android.net.Uri;

import com.dranevex.net.HttpClient;
import com.dranevex.util.AppUtils;
import com.dranevex.util.Base64Util;

final class RegisterThread extends Thread {
    final WelcomeActivity activity;

    RegisterThread(WelcomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        String deviceId = AppUtils.getDeviceId(activity);
        // No request is made when AppUtils returns no device id.
        if (deviceId != null) {
            // The Base64 text is passed through Uri.encode, which escapes characters such as '/'
            // and '=' before it is used as the last URL path segment.
            String reqData = Uri.encode(Base64Util.encode(deviceId.getBytes()));
            HttpClient.get("https://mdata.loanapp.example/credit/register/" + reqData);
        }
    }
}
