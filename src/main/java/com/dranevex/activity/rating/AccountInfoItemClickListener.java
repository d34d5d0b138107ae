/*
 * Handles a pick in the household-registration dialog: it shows the chosen label, stores both the
 * mapped value and the label in preferences, closes cityDialog, then lets the activity re-check
 * the form through checkFilled.
 */
package com.dranevex.activity.rating;

import android.view.View;
import android.widget.AdapterView;

final class AccountInfoItemClickListener implements AdapterView.OnItemClickListener{
	
	final AccountInfoClickListener listener;
	
	AccountInfoItemClickListener(AccountInfoClickListener listener){
		this.listener = listener;
	}
	
	@Override
	public final void onItemClick(final AdapterView parent, final View view,
                        final int position, final long id) {
		final String s = (String) listener.activity.cityListView.getAdapter().getItem(position);
    		listener.activity.accountInfoText.setText(s+"  ");
    		// The value stored under "accountInfo" is looked up in valueMap by the label, while
    		// the label itself goes under "accountInfo_name".
    		listener.activity.sharedPreferences.edit().putString("accountInfo", listener.activity.valueMap.get(s)).commit();
    		listener.activity.sharedPreferences.edit().putString("accountInfo_name", s).commit();
    		listener.activity.cityDialog.dismiss();
    		listener.activity.checkFilled();
    	}
}
