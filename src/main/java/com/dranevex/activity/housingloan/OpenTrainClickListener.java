/*
 * Click handler on HousingLoanDtlActivity that opens TrainActivity with an explicit intent and
 * then records a fixed-name analytics event through TCAgent.
 */
package com.dranevex.activity.housingloan;

import android.content.Intent;
import android.view.View;

import com.dranevex.activity.train.TrainActivity;
import com.tendcloud.tenddata.TCAgent;

final class OpenTrainClickListener
    implements android.view.View.OnClickListener
{

    final HousingLoanDtlActivity activity;

    OpenTrainClickListener(HousingLoanDtlActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view)
    {
        Intent intent = new Intent();
        intent.setClass(activity, TrainActivity.class);
        activity.startActivity(intent);
        // The event is logged after startActivity, with the detail activity as its context.
        TCAgent.onEvent(activity, "\u623F\u8D37\u8BA1\u7B97\u8FD8\u6B3E\u660E\u7EC6-\u8D37\u6B3E\u670D\u52A1\u7CBE\u9009");
    }
}
