/*
 * Opens the result screen's question dialog and fills its title and body with a fixed explanation
 * of the credit rating.
 */
package com.dranevex.activity.rating;

import android.view.View;

final class RatingFinishShowInfoListener implements View.OnClickListener{

	final RatingFinishActivity activity;

	RatingFinishShowInfoListener(RatingFinishActivity _activity) {
		activity = _activity;
	}
	
	@Override
	public final void onClick(View v) {
		// The text is set after show(), so it changes views that are already on screen.
		activity.questionDialog.show();
		activity.questionDialogTitle.setText("信用评级");
		activity.questionDialogText.setText("        依据（贷款）信用评级各项标准， 按照一定的方法和程序，在对个人信用进行全面了解、征集和分析的基础上， 对其信用度进行评价，综合评测个人的信用意愿和信用能力。\n" +
				"        本应用依据国内先进的信审机制和核心算法，以最方便的方法，让用户对个人（贷款）信用等级，以及对应的（贷款）信用额度有较为准确的心理预期。目前提供的信用额度标准参考于国内主流P2P借贷行业。");
	}

}
