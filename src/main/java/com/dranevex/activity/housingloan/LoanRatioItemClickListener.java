package com.dranevex.activity.housingloan;

import android.view.View;
import android.widget.AdapterView;

final class LoanRatioItemClickListener implements AdapterView.OnItemClickListener {
	
	final ShowLoanRatioClickListener listener;
	
	LoanRatioItemClickListener(ShowLoanRatioClickListener listener) {
		this.listener = listener;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		String selection = (String) listener.activity.selectorList.getAdapter().getItem(position);
		// Only the first character of the selection is kept and compared. A changed ratio hides
		// the earlier result sections, since they no longer match.
		if (!selection.substring(0, 1).equals(listener.activity.loanRatioView.getText().toString())) {
			listener.activity.equalPrincipalSection.setVisibility(View.GONE);
			listener.activity.equalInstallmentSection.setVisibility(View.GONE);
		}
		listener.activity.loanRatioView.setText(selection.substring(0, 1));
		listener.activity.selectorDialog.dismiss();
	}
}
