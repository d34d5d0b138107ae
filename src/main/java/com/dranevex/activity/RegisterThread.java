package com.dranevex.activity;

import android.net.Uri;

import com.dranevex.net.HttpClient;
import com.dranevex.util.AppUtils;
import com.dranevex.util.Base64Util;

final class RegisterThread extends Thread {
    final WelcomeActivity activity;

    RegisterThread(WelcomeActivity welcomeactivity) {
        super();
        activity = welcomeactivity;
    }

    @Override
    public final void run() {
        String deviceId = AppUtils.getDeviceId(activity);
        if (deviceId != null) {
            HttpClient.getInstance();
            String reqData = Uri.encode(Base64Util.encode(deviceId.getBytes()));
            HttpClient.get((new StringBuilder())
                    .append("https://mdata.loanapp.example/credit/register/")
                    .append(reqData).toString());
        }
    }
}
