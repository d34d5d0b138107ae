/*
 * Gives item4Layout, item4Text and item4Image of NetActivity a pressed look. On touch down they
 * switch to the pressed background, text colour and icon, and on release or cancel they switch
 * back.
 */
package com.dranevex.activity.net;

import android.view.MotionEvent;
import android.view.View;

import com.dranevex.R;

final class NetTouchHighlightListener implements View.OnTouchListener{

	final NetActivity activity;

	NetTouchHighlightListener(NetActivity netActivity) {
		activity = netActivity;
	};

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {

			activity.item4Layout
					.setBackgroundResource(R.drawable.net_item_press);
			activity.item4Text.setTextColor(activity.getResources()
					.getColor(R.color.text));
			activity.item4Image
					.setBackgroundResource(R.drawable.net_04_press);
		} else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {

			activity.item4Layout
					.setBackgroundResource(R.drawable.net_item);
			activity.item4Text.setTextColor(activity.getResources()
					.getColor(R.color.white));
			activity.item4Image
					.setBackgroundResource(R.drawable.net_04);
		}
		// Returning false leaves the touch unconsumed, so the view's own click handling still
		// runs.
		return false;
	}
}
