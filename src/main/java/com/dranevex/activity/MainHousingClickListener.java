/*
 * From MainActivity, records a TCAgent event and opens HousingLoanActivity with an explicit
 * intent. No network check is made here, unlike MainRatingClickListener.
 */
package com.dranevex.activity;

import android.content.Intent;
import android.view.View;

import com.dranevex.activity.housingloan.HousingLoanActivity;
import com.tendcloud.tenddata.TCAgent;

final class MainHousingClickListener implements android.view.View.OnClickListener {
    final MainActivity activity;

    MainHousingClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        TCAgent.onEvent(activity, "\u623F\u8D37\u8BA1\u7B97\u5668");
        Intent intent = new Intent();
        intent.setClass(activity, HousingLoanActivity.class);
        activity.startActivity(intent);
    }
}
