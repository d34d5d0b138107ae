/*
 * Opens the shared selection dialog for pre-tax monthly income: it sets the title, builds a new
 * adapter over incomeList and shows the dialog.
 */
package com.dranevex.activity.rating;

import android.view.View;
import android.widget.ArrayAdapter;

import com.dranevex.R;

final class RatingSecondIncomeListener implements View.OnClickListener{

	final RatingSecondActivity activity;

	RatingSecondIncomeListener(RatingSecondActivity _activity) {
		activity = _activity;
	}

	@Override
	public final void onClick(View v) {
		activity.dialogTitle.setText("税前月收入");
		activity.listAdapter = new ArrayAdapter<String>(activity, R.layout.selector_text, activity.incomeList);  
		activity.dialogListView.setAdapter(activity.listAdapter);
		// The item listener is replaced on each open, so picks go to the income fields until
		// another selector binds its own.
		activity.dialogListView.setOnItemClickListener(new RatingSecondIncomeItemListener(this));
		activity.dialog.show();
	}

}
