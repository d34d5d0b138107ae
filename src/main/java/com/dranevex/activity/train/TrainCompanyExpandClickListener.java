/*
 * Toggles the company introduction in TrainCompanyActivity between a seven-line preview and the
 * full text, swapping the detail button's image and flipping the activity's expanded flag to
 * match; only expanding is logged.
 */
package com.dranevex.activity.train;

import android.view.View;

import com.dranevex.R;
import com.tendcloud.tenddata.TCAgent;

final class TrainCompanyExpandClickListener implements View.OnClickListener {

	final TrainCompanyActivity activity;

	TrainCompanyExpandClickListener (final TrainCompanyActivity act) {
		this.activity = act;
	}

	@Override
	public final void onClick (final View v) {
		if (this.activity.expanded) {
			// 如果状态为已展开，则点击后收起简介并恢复图形
			this.activity.introText.setMaxLines(7);
			this.activity.detailButton.setBackgroundResource(R.drawable.train_company_dtl);
			this.activity.expanded = false;
		} else {
			// 如果状态为未展开，则点击后显示全文并切换图形
			this.activity.introText.setMaxLines(100);
			this.activity.detailButton.setBackgroundResource(R.drawable.train_company_dtl_02);
			this.activity.expanded = true;
			// TalkingData统计,点击加载公司介绍全文的按钮
			TCAgent.onEvent(this.activity, "贷款直通车-公司介绍-展开公司简介");
		}
	}
}
