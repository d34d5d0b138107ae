/*
 * Records an age choice from the shared ageDialog: the label is shown with two trailing spaces,
 * its valueMap code and the label are saved to preferences, and the dialog closes before
 * checkFilled runs.
 */
package com.dranevex.activity.rating;

import android.view.View;
import android.widget.AdapterView;

final class AgeItemClickListener implements AdapterView.OnItemClickListener{
	
	final AgePickerClickListener listener;
	
	AgeItemClickListener(AgePickerClickListener listener){
		this.listener = listener;
	}
	
	@Override
	public final void onItemClick(final AdapterView parent, final View view,
                        final int position, final long id) {
		// The item comes from ageListView's current adapter, which is the one
		// AgePickerClickListener set when it opened the dialog.
		final String s = (String) listener.activity.ageListView.getAdapter().getItem(position);
    		listener.activity.ageText.setText(s+"  ");
    		listener.activity.sharedPreferences.edit().putString("age", listener.activity.valueMap.get(s)).commit();
    		listener.activity.sharedPreferences.edit().putString("age_name", s).commit();
    		listener.activity.ageDialog.dismiss();

    		listener.activity.checkFilled();
    	}
}
