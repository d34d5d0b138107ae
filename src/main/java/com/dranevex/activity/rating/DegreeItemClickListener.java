/*
 * Stores a highest-degree choice: the label is shown in highestDegreeText, its valueMap code goes
 * under "highestDegree" and the label under "highestDegree_name", then ageDialog closes and
 * checkFilled runs.
 */
package com.dranevex.activity.rating;

import android.view.View;
import android.widget.AdapterView;

final class DegreeItemClickListener implements AdapterView.OnItemClickListener{
	
	final DegreeClickListener listener;
	
	DegreeItemClickListener(DegreeClickListener listener){
		this.listener = listener;
	}
	
	@Override
	public final void onItemClick(final AdapterView parent, final View view,
                        final int position, final long id) {
		// The item is read from ageListView, where DegreeClickListener set the degree list.
		final String s = (String) listener.activity.ageListView.getAdapter().getItem(position);
    		listener.activity.highestDegreeText.setText(s+"  ");
    		// Each put gets its own edit and commit, so the code and the label are written in two
    		// separate synchronous commits rather than one.
    		listener.activity.sharedPreferences.edit().putString("highestDegree", listener.activity.valueMap.get(s)).commit();
    		listener.activity.sharedPreferences.edit().putString("highestDegree_name", s).commit();
    		listener.activity.ageDialog.dismiss();
    		listener.activity.checkFilled();
    	}
}
