/*
 * Handles a pick in the shared selection dialog once RatingSecondCarStatusListener has filled it
 * with car options, showing the label and saving it.
 */
package com.dranevex.activity.rating;

import android.view.View;
import android.widget.AdapterView;

final class RatingSecondCarStatusItemListener implements AdapterView.OnItemClickListener{

	final RatingSecondCarStatusListener owner;
	
	RatingSecondCarStatusItemListener(RatingSecondCarStatusListener _owner) {
		owner = _owner;
	}
	
	@Override
	public final void onItemClick(AdapterView parent, View view, int position,
			long id) {
		// Reads the label from whatever adapter the list holds now, which is the car list set when
		// the dialog opened.
		String item = (String) owner.activity.dialogListView.getAdapter().getItem(position);
		owner.activity.carStatusText.setText(item + "  ");
		// Saves the code that valueMap gives for the label, and on the next line the label itself
		// under a "_name" key.
		owner.activity.sharedPreferences.edit().putString("carStatus", owner.activity.valueMap.get(item)).commit();
		owner.activity.sharedPreferences.edit().putString("carStatus_name", item).commit();
		owner.activity.dialog.dismiss();
		// Runs after both commits, so checkFilled sees the new car choice.
		owner.activity.checkFilled();
	}

}
