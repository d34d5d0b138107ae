/*
 * Feeds NormalDtlActivity's generalList into a ListView, one row per installment. Each row view is
 * inflated once, its five text views are cached in a NormalListHolder stored as the view's tag,
 * and a recycled view reuses that holder. Each row reads the HashMap at the same position and
 * formats its month_repay, genteral_list_amt, genteral_list_interest and repay_amt values as
 * amounts.
 */
package com.dranevex.activity.net;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.dranevex.R;
import com.dranevex.util.NumberFormatUtil;

import java.util.HashMap;

final class NormalListAdapter extends BaseAdapter {
    Context context;
    LayoutInflater inflater;
    ListView listView;
    /**
     * getCount and getView both read this activity's generalList at call time, so the list must
     * not shrink while rows are drawn.
     */
    final NormalDtlActivity activity;

    public NormalListAdapter(NormalDtlActivity normalDtlActivity, Context context, ListView listView) {
        activity = normalDtlActivity;
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.listView = listView;
    }

    public final int getCount() {
        return activity.generalList.size();
    }

    /**
     * Returns the position, not the row map, so callers must read the row from generalList
     * themselves.
     */
    public final Object getItem(int position) {
        return position;
    }

    public final long getItemId(int position) {
        return position;
    }

    public final View getView(int position, View view, ViewGroup parent) {
        NormalListHolder customListViewHolder;
        // A null view means nothing is recycled yet; only then is a row inflated and its views
        // looked up, which keeps scrolling from repeating findViewById.
        if (view == null) {
            view = (LinearLayout) inflater.inflate(R.layout.normal_dtl_listview, null);
            customListViewHolder = new NormalListHolder(this);
            customListViewHolder.numberText = (TextView) view.findViewById(R.id.normal_list_num);
            customListViewHolder.monthRepayText = (TextView) view
                    .findViewById(R.id.normal_list_month_repay);
            customListViewHolder.amountText = (TextView) view.findViewById(R.id.normal_list_amt);
            customListViewHolder.interestText = (TextView) view
                    .findViewById(R.id.normal_list_interest);
            customListViewHolder.repayAmountText = (TextView) view
                    .findViewById(R.id.normal_list_repay_amt);
            view.setTag(customListViewHolder);
        } else {
            customListViewHolder = (NormalListHolder) view.getTag();
        }
        // Skips filling when the list is empty; otherwise the position is taken to be below the
        // list size.
        if (activity.generalList.size() > 0) {
            HashMap map = (HashMap) activity.generalList.get(position);
            // Installments are numbered from 1, so position 0 shows as 1期.
            customListViewHolder.numberText.setText((position + 1) + "期");
            CharSequence formatAmount = NumberFormatUtil.formatAmount(map.get("month_repay")
                    .toString());
            // The monthly payment is wrapped in a font tag so that Html.fromHtml renders it in
            // red.
            customListViewHolder.monthRepayText.setText(Html.fromHtml("月还款额：<font color= '#e40011'>"
                    + formatAmount + "</font>"));
            customListViewHolder.amountText.setText("本金："
                    + NumberFormatUtil.formatAmount(map.get("genteral_list_amt").toString())
                    + "元");
            customListViewHolder.interestText.setText("利息："
                    + NumberFormatUtil.formatAmount(map.get("genteral_list_interest").toString())
                    + "元");
            customListViewHolder.repayAmountText.setText("余额："
                    + NumberFormatUtil.formatAmount(map.get("repay_amt").toString()) + "元");
        }
        return view;
    }
}
