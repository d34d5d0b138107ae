package com.dranevex.activity.rating;

import android.view.View;
import android.widget.ArrayAdapter;

import com.dranevex.R;

/**
 * Uses marryDialog and marryListView to show the marriage-status list, replacing the adapter and
 * listener each time.
 */
final class MarryStatusClickListener implements View.OnClickListener{
	
	final RatingFirstActivity activity;
	
	MarryStatusClickListener(RatingFirstActivity activity){
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View v) {

	    activity.marryDialogTitle.setText("婚姻状况"); //对话框标题
	    //设置数据
	    activity.listAdapter = new ArrayAdapter(activity, R.layout.selector_text, activity.marryStatusList);
	    activity.marryListView.setAdapter(activity.listAdapter);
	    activity.marryListView.setOnItemClickListener(new MarryStatusItemClickListener(this)); //item点击事件
	    
	    activity.marryDialog.show(); //显示对话框
	}
}
