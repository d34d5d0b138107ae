package com.dranevex.activity.net;

import android.view.View;

/**
 * Closes the question dialog of the owning NetActivity; it does not clear its text.
 */
final class DismissDialogClickListener2 implements View.OnClickListener {
	final NetActivity activity;

	DismissDialogClickListener2(NetActivity paramNetActivity) {
		this.activity = paramNetActivity;
	}

	@Override
	public final void onClick(View paramView) {
		this.activity.questionDialog.dismiss();
	}
}
