/*
 * Handles a pick in the shared selection dialog once RatingSecondIncomeListener has filled it with
 * income bands, showing the label and saving it.
 */
package com.dranevex.activity.rating;

import android.view.View;
import android.widget.AdapterView;

final class RatingSecondIncomeItemListener implements AdapterView.OnItemClickListener{

	final RatingSecondIncomeListener owner;

	RatingSecondIncomeItemListener(RatingSecondIncomeListener _owner) {
		owner = _owner;
	}

	@Override
	public final void onItemClick(AdapterView parent, View view, int position,
			long id) {
		// Reads the label from the adapter the list holds now, which is the income list set when
		// the dialog opened.
		String item = (String) owner.activity.dialogListView.getAdapter().getItem(position);
		owner.activity.incomeText.setText(item + "  ");
		// Saves the code that valueMap gives for the label, and on the next line the label itself
		// under a "_name" key.
		owner.activity.sharedPreferences.edit().putString("income", owner.activity.valueMap.get(item)).commit();
		owner.activity.sharedPreferences.edit().putString("income_name", item).commit();
		owner.activity.dialog.dismiss();
		// Runs after both commits, so checkFilled sees the new income choice.
		owner.activity.checkFilled();
	}

}
