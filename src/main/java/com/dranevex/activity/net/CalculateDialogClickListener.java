/*
 * Dismisses the SizedDialog that CalculateClickListener shows for an invalid period when the
 * dialog's OK button is clicked.
 */
package com.dranevex.activity.net;

import android.view.View;

import com.dranevex.dialog.SizedDialog;

final class CalculateDialogClickListener
    implements android.view.View.OnClickListener
{

    CalculateDialogClickListener(CalculateClickListener listener, SizedDialog dialog)
    {
        calculateListener = listener;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view)
    {
        dialog.dismiss();
    }

    final CalculateClickListener calculateListener;
    private final SizedDialog dialog;
}
