/*
 * Opens NetActivity's question dialog and fills its title and body with fixed Chinese text, so
 * that one dialog can be reused for different help texts.
 */
package com.dranevex.activity.net;

import android.view.View;

final class ShowIntroClickListener implements View.OnClickListener {
	final NetActivity activity;

	ShowIntroClickListener(NetActivity netActivity) {
		this.activity = netActivity;
	}

	@Override
	public final void onClick(View v) {
		this.activity.questionDialog.show();
		this.activity.dialogTitleView.setText("网络借贷");
		// Paragraphs are split by \n and indented with leading spaces, because the TextView shows
		// the string exactly as given.
		this.activity.dialogTextView
				.setText("        网络借贷是指个人对个人的网络借贷服务平台服务，这种互联网服务为有资金需求的借款人和有理财需求的出借人搭建了一个轻松、便捷、安全、透明的网络互动平台。\n        借款人在网上发布借款请求，通过平台的信用评估后，获得出借人的信用贷款资金支持，用以改变自己的生活，实现信用的价值；而个人出借人获得经济收益和精神回报双重收获。\n        网络借贷借助了互联网的优势，可以足不出户的完成贷款申请的各项步骤，包括了解各类贷款的申请条件，准备申请材料，一直到递交贷款申请，都可以在互联网上完成。");
	}
}
