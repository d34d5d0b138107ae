/*
 * Handles a pick in the shared selection dialog once RatingSecondCardLimitListener has filled it
 * with card-limit options, showing the label and saving it.
 */
package com.dranevex.activity.rating;

import android.view.View;
import android.widget.AdapterView;

final class RatingSecondCardLimitItemListener implements AdapterView.OnItemClickListener{

	final RatingSecondCardLimitListener owner;
	
	RatingSecondCardLimitItemListener(RatingSecondCardLimitListener _owner) {
		owner = _owner;
	}
	
	@Override
	public final void onItemClick(AdapterView parent, View view, int position,
			long id) {
		// Reads the label from the adapter the list holds now, which is the card-limit list set
		// when the dialog opened.
		String item = (String) owner.activity.dialogListView.getAdapter().getItem(position);
		owner.activity.cardLimitText.setText(item  + "  ");
		// Saves the code that valueMap gives for the label, and on the next line the label itself
		// under a "_name" key.
		owner.activity.sharedPreferences.edit().putString("cardLimit", owner.activity.valueMap.get(item)).commit();
		owner.activity.sharedPreferences.edit().putString("cardLimit_name", item).commit();
		owner.activity.dialog.dismiss();
		// Runs after both commits, so checkFilled sees the new limit choice.
		owner.activity.checkFilled();
	}

}
