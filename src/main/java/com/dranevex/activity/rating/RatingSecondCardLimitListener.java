/*
 * Opens the shared selection dialog for credit card limit: it sets the title, builds a new adapter
 * over cardLimitList and shows the dialog.
 */
package com.dranevex.activity.rating;

import android.view.View;
import android.widget.ArrayAdapter;

import com.dranevex.R;

final class RatingSecondCardLimitListener implements View.OnClickListener{

	final RatingSecondActivity activity;
	
	RatingSecondCardLimitListener(RatingSecondActivity _activity) {
		activity = _activity;
	}
	
	@Override
	public final void onClick(View v) {
		activity.dialogTitle.setText("信用卡额度");
		activity.listAdapter = new ArrayAdapter<String>(activity, R.layout.selector_text, activity.cardLimitList);  
		activity.dialogListView.setAdapter(activity.listAdapter);
		// The item listener is replaced on each open, so picks go to the card-limit fields until
		// another selector binds its own.
		activity.dialogListView.setOnItemClickListener(new RatingSecondCardLimitItemListener(this));
		activity.dialog.show();
	}

}
