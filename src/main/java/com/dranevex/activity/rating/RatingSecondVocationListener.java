/*
 * Opens the shared selection dialog for occupation: it sets the title, builds a new adapter over
 * occupationList and shows the dialog.
 */
package com.dranevex.activity.rating;

import android.view.View;
import android.widget.ArrayAdapter;

import com.dranevex.R;

final class RatingSecondVocationListener implements View.OnClickListener{

	final RatingSecondActivity activity;
	
	RatingSecondVocationListener(RatingSecondActivity _activity) {
		activity = _activity;
	}
	
	@Override
	public final void onClick(View v) {
		activity.dialogTitle.setText("职业信息");
		activity.listAdapter = new ArrayAdapter<String>(activity, R.layout.selector_text, activity.occupationList);  
		activity.dialogListView.setAdapter(activity.listAdapter);
		// The item listener is replaced on each open, so picks go to the occupation fields until
		// another selector binds its own.
		activity.dialogListView.setOnItemClickListener(new RatingSecondVocationItemListener(this));
		activity.dialog.show();
	}

}
