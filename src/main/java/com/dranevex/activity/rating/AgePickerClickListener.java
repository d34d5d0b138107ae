package com.dranevex.activity.rating;

import android.view.View;
import android.widget.ArrayAdapter;

import com.dranevex.R;

/**
 * Reuses ageDialog and ageListView to show the age list. The adapter and item listener are
 * replaced on every click.
 */
final class AgePickerClickListener implements View.OnClickListener{
	
	final RatingFirstActivity activity;
	
	AgePickerClickListener(RatingFirstActivity activity){
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View v) {

	    activity.ageDialogTitle.setText("年龄"); //对话框标题
	    //设置数据
	    activity.listAdapter = new ArrayAdapter(activity, R.layout.selector_text, activity.ageList);
	    activity.ageListView.setAdapter(activity.listAdapter);
	    activity.ageListView.setOnItemClickListener(new AgeItemClickListener(this)); //item点击事件
	    
	    activity.ageDialog.show(); //显示对话框
	}
}
