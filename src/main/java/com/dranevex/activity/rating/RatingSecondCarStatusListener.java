/*
 * Opens the property screen's shared selection dialog for car status: it sets the title, builds a
 * new adapter over carStatusList and shows the dialog.
 */
package com.dranevex.activity.rating;

import android.view.View;
import android.widget.ArrayAdapter;

import com.dranevex.R;

final class RatingSecondCarStatusListener implements View.OnClickListener{

	final RatingSecondActivity activity;
	
	RatingSecondCarStatusListener(RatingSecondActivity _activity) {
		activity = _activity;
	}
	
	@Override
	public final void onClick(View v) {
		activity.dialogTitle.setText("车产状况");
		activity.listAdapter = new ArrayAdapter<String>(activity, R.layout.selector_text, activity.carStatusList);  
		activity.dialogListView.setAdapter(activity.listAdapter);
		// The item listener is replaced each time the dialog opens, so picks go to the car fields
		// until another selector binds its own.
		activity.dialogListView.setOnItemClickListener(new RatingSecondCarStatusItemListener(this));
        activity.dialog.show();
	}

}
