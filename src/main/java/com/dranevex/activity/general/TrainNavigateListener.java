/*
 * Handles clicks on the general calculator's bottom bar. It starts TrainActivity with an explicit
 * intent, then logs a named click event through TCAgent so the analytics record the visit.
 */
package com.dranevex.activity.general;

import android.content.Intent;
import android.view.View;

import com.dranevex.activity.train.TrainActivity;
import com.tendcloud.tenddata.TCAgent;

/*
   通用贷款计算器主界面底部栏listener，打开TrainActivity
 */
final class TrainNavigateListener implements View.OnClickListener{
	final GeneralActivity activity;
	TrainNavigateListener(GeneralActivity generalActivity){
		activity=generalActivity;
	}
	@Override
	public final void onClick(View v) {
		Intent intent=new Intent();
		intent.setClass(activity, TrainActivity.class);
		activity.startActivity(intent);
		TCAgent.onEvent(activity,"通用贷款计算器-贷款服务精选");
		}
}
