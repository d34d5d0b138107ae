/*
 * Marks female as the chosen sex on the first rating screen, swapping both buttons to the
 * female-selected look and saving the choice.
 */
package com.dranevex.activity.rating;

import android.view.View;

import com.dranevex.R;

final class RatingFirstSelectFemaleListener implements View.OnClickListener{

	final RatingFirstActivity activity;
	
	RatingFirstSelectFemaleListener(RatingFirstActivity _activity) {
		activity = _activity;
	}

	@Override
	public final void onClick(View v) {
		activity.manButton.setBackgroundResource(R.drawable.man);
		activity.femaleButton.setBackgroundResource(R.drawable.female_press);
		activity.manButton.setTextColor(activity.getResources().getColor(R.color.text));
		activity.femaleButton.setTextColor(activity.getResources().getColor(R.color.white));
		// Writes "2" under "sex"; the male listener writes "1" to the same key, so whichever
		// button was clicked last wins.
		activity.sharedPreferences.edit().putString("sex", "2").commit();
	}
}
