/*
 * Caches the five row text views that NormalListAdapter fills for each installment, and is kept as
 * the row view's tag.
 */
package com.dranevex.activity.net;

import android.widget.TextView;

final class NormalListHolder {
    TextView numberText;
    TextView monthRepayText;
    TextView amountText;
    TextView interestText;
    TextView repayAmountText;
    final NormalListAdapter adapter;

    NormalListHolder(NormalListAdapter normalListAdapter) {
        adapter = normalListAdapter;
    }
}
