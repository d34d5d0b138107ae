/*
 * Handles a pick in the shared selection dialog once RatingSecondVocationListener has filled it
 * with occupations: it saves the choice, then shows a possibly shortened label.
 */
package com.dranevex.activity.rating;

import android.view.View;
import android.widget.AdapterView;

final class RatingSecondVocationItemListener implements AdapterView.OnItemClickListener{

	final RatingSecondVocationListener owner;
	
	RatingSecondVocationItemListener(RatingSecondVocationListener _owner) {
		owner = _owner;
	}

	@Override
	public final void onItemClick(AdapterView parent, View view, int position,
			long id) {
		// Reads the label from the adapter the list holds now, which is the occupation list set
		// when the dialog opened.
		String item = (String) owner.activity.dialogListView.getAdapter().getItem(position);
		// Both values are committed before the shortening below, so preferences keep the full
		// label and its valueMap code.
		owner.activity.sharedPreferences.edit().putString("vocation", owner.activity.valueMap.get(item)).commit();
		owner.activity.sharedPreferences.edit().putString("vocation_name", item).commit();
		// long names are shortened for display only
		if(item != null && item.length() > 10) {
			// Example: a 12-character name becomes its first 9 characters plus "...", 12 in all; a
			// name of exactly 10 characters is kept whole.
			item = item.substring(0, 9) + "...";
		}
		owner.activity.occupationText.setText(item  + "  ");
		owner.activity.dialog.dismiss();
		// Runs after both commits, so checkFilled sees the new occupation.
		owner.activity.checkFilled();
	}

}
