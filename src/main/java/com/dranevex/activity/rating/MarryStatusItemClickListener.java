/*
 * Records a marriage-status pick from marryDialog: it shows the label, saves its valueMap code
 * under "marryStatus" and the label under "marryStatus_name", dismisses the dialog and lets
 * checkFilled re-evaluate the form.
 */
package com.dranevex.activity.rating;

import android.view.View;
import android.widget.AdapterView;

final class MarryStatusItemClickListener implements AdapterView.OnItemClickListener{
	
	final MarryStatusClickListener listener;
	
	MarryStatusItemClickListener(MarryStatusClickListener listener){
		this.listener =listener;
	}
	
	@Override
	public final void onItemClick(final AdapterView parent, final View view,
                        final int position, final long id) {
		// The item is read from marryListView, because that is where MarryStatusClickListener put
		// this list.
		final String s = (String) listener.activity.marryListView.getAdapter().getItem(position);
    		// The two trailing spaces are added to the displayed text only; the value saved under
    		// "marryStatus_name" is the plain label.
    		listener.activity.marryStatusText.setText(s+"  ");
    		listener.activity.sharedPreferences.edit().putString("marryStatus", listener.activity.valueMap.get(s)).commit();
    		listener.activity.sharedPreferences.edit().putString("marryStatus_name", s).commit();
    		listener.activity.marryDialog.dismiss();
    		listener.activity.checkFilled();
    	}
}
