/*
 * Opens the shared selection dialog for housing status: it sets the title, builds a new adapter
 * over houseStatusList and shows the dialog.
 */
package com.dranevex.activity.rating;

import android.view.View;
import android.widget.ArrayAdapter;

import com.dranevex.R;

final class RatingSecondHouseStatusListener implements View.OnClickListener{

	final RatingSecondActivity activity;
	
	RatingSecondHouseStatusListener(RatingSecondActivity _activity) {
		activity = _activity;
	}

	@Override
	public final void onClick(View v) {
		activity.dialogTitle.setText("房产状况");
		activity.listAdapter = new ArrayAdapter<String>(activity, R.layout.selector_text, activity.houseStatusList); 
		activity.dialogListView.setAdapter(activity.listAdapter);
		// The item listener is replaced on each open, so picks go to the housing fields until
		// another selector binds its own.
		activity.dialogListView.setOnItemClickListener(new RatingSecondHouseStatusItemListener(this));
		activity.dialog.show();
	}

}
