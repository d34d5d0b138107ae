/*
 * Opens NormalDtlActivity with the current calculation. It passes the repayment list, both totals,
 * the reward, the period text and the amount from the amount field.
 */
package com.dranevex.activity.net;

import android.content.Intent;
import android.view.View;

import com.dranevex.util.NumberFormatUtil;

final class OpenDetailListener implements View.OnClickListener {
    final NormalActivity activity;

    OpenDetailListener(NormalActivity normalActivity) {
        activity = normalActivity;
    }

    public final void onClick(View view) {
        Intent intent = new Intent();
        intent.putExtra("general_list", activity.repayList);
        intent.putExtra("all_amt", activity.totalRepayment);
        intent.putExtra("all_interest", activity.totalInterest);
        intent.putExtra("reward", activity.rewardAmount);
        String pm = activity.periodText.getText().toString();
        String amt = activity.amountEdit.getText().toString();
        intent.putExtra("pm", pm);
        // An empty amount field is sent as 0.0 instead of a failed parse; any other text has its
        // separators removed before it is parsed.
        intent.putExtra("s", amt.equals("") ? 0.0d
                : Double.parseDouble(NumberFormatUtil.removeSeparators(amt)));
        intent.setClass(activity, NormalDtlActivity.class);
        activity.startActivity(intent);
    }
}
