/*
 * Feeds the repayment schedule of HousingLoanDtlActivity to its ListView. The row count comes from
 * activity.schedule, and each row is filled from one HashMap in that list, with values formatted
 * by NumberFormatUtil. Rows are recycled through a RepayItemHolder kept in the view's tag.
 */
package com.dranevex.activity.housingloan;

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

final class RepayScheduleAdapter extends BaseAdapter {
	
	final HousingLoanDtlActivity activity;
	Context context;
	LayoutInflater inflater;
	ListView listView;

	public RepayScheduleAdapter(HousingLoanDtlActivity activity, Context context, ListView listView) {
		this.activity = activity;
		this.context = context;
		this.inflater = LayoutInflater.from(context);
		this.listView = listView;
	}

	@Override
	public final int getCount() {
		// The size is read on each call, so once the schedule is rebuilt, notifyDataSetChanged
		// shows the new rows.
		return activity.schedule.size();
	}

	@Override
	public final Object getItem(int position) {
		// Returns the position itself, not the schedule entry.
		return position;
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		RepayItemHolder holder;
		// A new row is inflated and its views are looked up once; a recycled row takes its holder
		// back from the tag.
		if (convertView == null) {
			LinearLayout linearLayout = (LinearLayout) inflater.inflate(R.layout.housingloan_dtl_listview, null);
			holder = new RepayItemHolder(this);
			holder.numText = (TextView) linearLayout
					.findViewById(R.id.genteral_list_num);
			holder.monthRepayText = (TextView) linearLayout
					.findViewById(R.id.genteral_list_month_repay);
			holder.amountText = (TextView) linearLayout
					.findViewById(R.id.genteral_list_amt);
			holder.interestText = (TextView) linearLayout
					.findViewById(R.id.genteral_list_interest);
			holder.remainText = (TextView) linearLayout
					.findViewById(R.id.genteral_list_repay_amt);
			
			linearLayout.setTag(holder);
			convertView = linearLayout;
		} else {
			holder = (RepayItemHolder) convertView.getTag();
		}
		// Rows are filled only when the schedule has entries.
		if (activity.schedule.size() > 0) {
			HashMap hashMap = (HashMap) activity.schedule.get(position);
			// Periods are numbered from 1, so position 0 shows 1期.
			holder.numText.setText((position + 1) + "期");
			// The monthly repayment is wrapped in a font tag, so Html.fromHtml shows it in red.
			String htmlString = "月还款额：<font color= '#e40011'>" + 
								NumberFormatUtil.formatAmount(hashMap.get("month_repay").toString()) +
								"</font>";
			holder.monthRepayText.setText(Html.fromHtml(htmlString));
			// Each value is read by key and passed through toString, so every row map must hold
			// month_repay, genteral_list_amt, genteral_list_interest and repay_amt.
			holder.amountText.setText("本金：" + NumberFormatUtil.formatAmount(hashMap.get("genteral_list_amt").toString()) + "元");
			holder.interestText.setText("利息：" + NumberFormatUtil.formatAmount(hashMap.get("genteral_list_interest").toString()) + "元");
			holder.remainText.setText("余额：" + NumberFormatUtil.formatAmount(hashMap.get("repay_amt").toString()) + "元");
		}
		return convertView;
	}

}
