/*
 * Handles the back button on the general calculator screen by starting MainActivity with an
 * explicit intent, without finishing the current activity.
 */
package com.dranevex.activity.general;

import android.content.Intent;
import android.view.View;

import com.dranevex.activity.MainActivity;

/*
   通用贷款计算器导航listener
 */
final class MainNavigateListener implements View.OnClickListener{
	final GeneralActivity activity;
	MainNavigateListener(GeneralActivity generalActivity){
		activity=generalActivity;
	}
	public final void onClick(View v) {
		Intent intent=new Intent();
		intent.setClass(activity, MainActivity.class);
		activity.startActivity(intent);
		
	}
}
