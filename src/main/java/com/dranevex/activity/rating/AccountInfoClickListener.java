/*
 * Opens cityDialog as the household-registration picker. It retitles the dialog, fills
 * cityListView from cityList and installs a fresh AccountInfoItemClickListener that records the
 * choice.
 */
package com.dranevex.activity.rating;

import android.view.View;
import android.widget.ArrayAdapter;

import com.dranevex.R;

final class AccountInfoClickListener implements View.OnClickListener{
	
	final RatingFirstActivity activity;
	
	AccountInfoClickListener(RatingFirstActivity activity){
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View v) {

	    activity.cityDialogTitle.setText("户口信息"); //对话框标题
	    //设置数据
	    activity.listAdapter = new ArrayAdapter(activity, R.layout.selector_text, activity.cityList);
	    activity.cityListView.setAdapter(activity.listAdapter);
	    activity.cityListView.setOnItemClickListener(new AccountInfoItemClickListener(this)); //item点击事件
	    
	    activity.cityDialog.show(); //显示对话框
	}
}
