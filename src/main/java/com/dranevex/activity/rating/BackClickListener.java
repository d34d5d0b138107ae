/*
 * Click handler for RatingFirstActivity. commit writes the emptied preferences synchronously,
 * before finish closes the screen.
 */
package com.dranevex.activity.rating;

import android.view.View;

/**
 * 返回按键：与返回键相同，清除已保存的答案并关闭页面。
 */
final class BackClickListener implements View.OnClickListener{

	final RatingFirstActivity activity;

	BackClickListener(RatingFirstActivity _activity) {
		activity = _activity;
	}

	@Override
	public final void onClick(View v) {
		activity.sharedPreferences.edit().clear().commit();
		activity.finish();
	}

}
