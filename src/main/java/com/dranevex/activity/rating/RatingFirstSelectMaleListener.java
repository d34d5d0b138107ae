/*
 * Marks male as the chosen sex on the first rating screen, swapping both buttons to the
 * male-selected look and saving the choice.
 */
package com.dranevex.activity.rating;

import android.view.View;

import com.dranevex.R;

final class RatingFirstSelectMaleListener implements View.OnClickListener{

	final RatingFirstActivity activity;
	
	RatingFirstSelectMaleListener(RatingFirstActivity _activity) {
		activity = _activity;
	}

	@Override
	public final void onClick(View v) {
		activity.manButton.setBackgroundResource(R.drawable.man_press);
		activity.femaleButton.setBackgroundResource(R.drawable.female);
		activity.manButton.setTextColor(activity.getResources().getColor(R.color.white));
		activity.femaleButton.setTextColor(activity.getResources().getColor(R.color.text));
		// Writes "1" under "sex"; the female listener writes "2" to the same key, so the last
		// click wins.
		activity.sharedPreferences.edit().putString("sex", "1").commit();
	}
}
