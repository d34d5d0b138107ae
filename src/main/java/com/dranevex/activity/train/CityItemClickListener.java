/*
 * Handles a tap in the city selector dialog. The tapped adapter item becomes the activity's city
 * label, with two trailing spaces added, and then the dialog closes.
 */
package com.dranevex.activity.train;

import android.view.View;
import android.widget.AdapterView;

final class CityItemClickListener implements AdapterView.OnItemClickListener {

	final TrainActivity activity;

	CityItemClickListener(TrainActivity activity) {
		this.activity = activity;
	}

	public final void onItemClick(AdapterView parent, View view, int position, long id){
		String city = (String) activity.cityListView.getAdapter().getItem(position);
		this.activity.cityText.setText(city + "  ");
		this.activity.cityDialog.dismiss();
	}
}
