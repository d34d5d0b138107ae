/*
 * Shows GeneralDtlActivity's schedule list row by row, reading the activity's field on each call
 * so a reassigned list appears after a refresh. Each row inflates its item layout once and keeps
 * the five text views in a ScheduleViewHolder stored as the view tag. The views are filled from
 * that month's map: period number, monthly payment colored via HTML, principal, interest and
 * remaining balance, each passed through NumberFormatUtil.formatAmount.
 */
package com.dranevex.activity.general;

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

final class ScheduleAdapter extends BaseAdapter{

	public ScheduleAdapter(GeneralDtlActivity DtlActivity,Context context,ListView list) {
		activity=DtlActivity;
		this.context=context;
		inflater=LayoutInflater.from(context);
		listView=list;
	}
	final GeneralDtlActivity activity;
	Context context;
	LayoutInflater inflater;
	ListView listView;
	
	@Override
	public final int getCount(){
		// The row count always equals the current schedule size.
		int h=activity.schedule.size();
		return h;
	}
	@Override
	public final Object getItem(int position){
		
		// Returns the position itself rather than the row map; getView reads the map straight from
		// the schedule.
		return position;
	}
	@Override
	public final long getItemId(int position){
		
		return position;
	}
	@Override
	public final View getView(int position, View convertView, ViewGroup parent){
		ScheduleViewHolder viewHolder=null;		
		// A recycled row already carries its holder as the tag, so the views are looked up only
		// when the row is first inflated.
		if(convertView==null){
			convertView=(LinearLayout)inflater.inflate(R.layout.general_dtl_listvew, null);					
			viewHolder=new ScheduleViewHolder(this);
			viewHolder.numText=(TextView) convertView.findViewById(R.id.genteral_list_num);
			viewHolder.monthRepayText=(TextView) convertView.findViewById(R.id.genteral_list_month_repay);
			viewHolder.amtText=(TextView) convertView.findViewById(R.id.genteral_list_amt);
			viewHolder.interestText=(TextView) convertView.findViewById(R.id.genteral_list_interest);
			viewHolder.repayText=(TextView) convertView.findViewById(R.id.genteral_list_repay_amt);
			convertView.setTag(viewHolder);
		}else{
			viewHolder = (ScheduleViewHolder)convertView.getTag();
		}
		// Guards the lookup for an empty list; a non-empty list must have a map at every position.
		if(activity.schedule.size()>0){
			HashMap currentRepay=(HashMap) activity.schedule.get(position);
			// Periods are numbered from 1, so position 0 shows 1期.
			viewHolder.numText.setText((position+1)+"期");
			String monthRepayment=currentRepay.get("month_repay").toString();			
			monthRepayment="月还款额："+"<font color= '#e40011'>"+NumberFormatUtil.formatAmount(monthRepayment)+"</font>";
			viewHolder.monthRepayText.setText(Html.fromHtml(monthRepayment));
			String monthAmount=currentRepay.get("genteral_list_amt").toString();			
			viewHolder.amtText.setText("本金："+NumberFormatUtil.formatAmount(monthAmount)+"元");
			String monthInterest=currentRepay.get("genteral_list_interest").toString();			
			viewHolder.interestText.setText("利息："+NumberFormatUtil.formatAmount(monthInterest)+"元");		
			String repayAmount=currentRepay.get("repay_amt").toString();
			viewHolder.repayText.setText("余额："+NumberFormatUtil.formatAmount(repayAmount)+"元");
		}		
		return convertView;
	}
}
