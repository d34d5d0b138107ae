/*
 * Handles the start-calculation button on the general loan screen. It hides the keyboard, clears
 * input focus and closes the term popup, then reads the term, amount and rate from
 * GeneralActivity's views. It passes them to GeneralActivity.calculateRepayment, which picks the
 * method from isEqualInstallment.
 */
package com.dranevex.activity.general;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.dranevex.util.NumberFormatUtil;

/*
   通用贷款计算器主界面，点击开始计算按钮listener
 */
final class CalculateClickListener implements View.OnClickListener{
		final GeneralActivity activity;
		CalculateClickListener(GeneralActivity generalActivity){
			activity=generalActivity;
		}
		public final void onClick(View v) {
			// 强制隐藏软键盘
			InputMethodManager inputManager=(InputMethodManager)activity.getSystemService(Context.INPUT_METHOD_SERVICE);
			inputManager.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);	
			activity.amountInput.clearFocus();
			activity.rateInput.clearFocus();	
			if(activity.timePopup.isShowing()){
			   activity.timePopup.dismiss();
			}					
			// 获取计算贷款需要的参数
			Integer month=Integer.parseInt(activity.termText.getText().toString());
			Double amount=0d;
			Double annualRatio=0d;
				
			String amountText=activity.amountInput.getText().toString();
			// The amount field may show grouping separators, so they are stripped before parsing.
			amountText=NumberFormatUtil.removeSeparators(amountText);
			String ratioText=activity.rateInput.getText().toString();
			
			// An empty amount or rate counts as zero instead of failing to parse.
			if(amountText!=null&&!amountText.equals("")){
				amount=Double.parseDouble(amountText);
			}
			if(ratioText!=null&&!ratioText.equals("")){
				annualRatio=Double.parseDouble(ratioText);
			}
			// The rate field holds a percentage, so an entry of 4.9 becomes 0.049 here.
			annualRatio=annualRatio/100;
			// 当点击开始计算后，开始根据活动级变量isEqualInstallment，判断是本息平均还是本金平均
			activity.calculateRepayment(month, amount, annualRatio);			
		}
	}
