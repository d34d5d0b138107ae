/*
 * Opens the term wheel popup at the bottom of the screen after hiding the keyboard and clearing
 * input focus, then sizes it for the display. It snapshots the year, month and term texts into
 * GeneralActivity so that a back press can restore them.
 */
package com.dranevex.activity.general;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/*
   通用贷款计算器主界面显示时间浮窗
 */
final class ShowPopupListener implements View.OnClickListener{
	@Override
	public final void onClick(View v) {
		InputMethodManager imm=(InputMethodManager)activity.getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(activity.amountInput.getWindowToken(), 0);
		activity.amountInput.clearFocus();
		activity.rateInput.clearFocus();
		activity.timePopup.showAtLocation(v, Gravity.BOTTOM, 0, 0);
		// A display 540 pixels wide gets half the height minus 50, one 1280 tall gets half minus
		// 100 (1280/2−100 = 540), and any other gets half.
		if(activity.metrics.widthPixels==540){
			activity.timePopup.update(0, 0, activity.metrics.widthPixels, activity.metrics.heightPixels/2-50);
		}else if(activity.metrics.heightPixels==1280){
		    activity.timePopup.update(0, 0, activity.metrics.widthPixels, activity.metrics.heightPixels/2-100);
		}else{
			activity.timePopup.update(0, 0, activity.metrics.widthPixels, activity.metrics.heightPixels/2);
		}
		activity.flipper.showNext();
		//用来保存当前的年月信息，方便在返回键退出滚轮或者出现问题时恢复年月信息到最初状态
		activity.savedYear=activity.yearText.getText().toString();
		activity.savedMonth=activity.monthText.getText().toString();
		activity.savedTerm=activity.termText.getText().toString();
	}
	final GeneralActivity activity;
	ShowPopupListener(GeneralActivity generalActivity){
		activity=generalActivity;
	}
}
