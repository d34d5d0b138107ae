package com.dranevex.activity.rating;

import android.view.View;
import android.widget.ArrayAdapter;

import com.dranevex.R;

/**
 * Shows the degree list in ageDialog, which is shared with the age picker. The adapter and
 * listener are swapped on each click.
 */
final class DegreeClickListener implements View.OnClickListener{
	
	final RatingFirstActivity activity;
	
	DegreeClickListener(RatingFirstActivity activity){
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View v) {

	    activity.ageDialogTitle.setText("最高学历"); //对话框标题
	    //设置数据
	    activity.listAdapter = new ArrayAdapter(activity, R.layout.selector_text, activity.degreeList);
	    activity.ageListView.setAdapter(activity.listAdapter);
	    activity.ageListView.setOnItemClickListener(new DegreeItemClickListener(this)); //item点击事件
	    
	    activity.ageDialog.show(); //显示对话框
	}
}
