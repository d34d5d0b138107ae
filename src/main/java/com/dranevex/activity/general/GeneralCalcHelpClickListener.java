/*
 * Shows the calculator's general help in the shared question dialog. It closes the time popup if
 * open, shows the dialog, then sets a title and a short description of the two calculation
 * methods.
 */
package com.dranevex.activity.general;

import android.view.View;
import android.view.View.OnClickListener;

final class GeneralCalcHelpClickListener implements OnClickListener {
	final GeneralActivity activity;

	GeneralCalcHelpClickListener(GeneralActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		if (activity.timePopup.isShowing()) {
			activity.timePopup.dismiss();
		}
		activity.questionDialog.show();
		activity.dialogTitle.setText("通用贷款计算器");
		activity.dialogText.setText("        贷款业务中最常用最通用的计算工具，包含等额本金和等额本息两种计算方式，提供详细的还款周期计划。");
	}
}
