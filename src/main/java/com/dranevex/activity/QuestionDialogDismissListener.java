/*
 * Dismisses the SizedDialog it was built with when that dialog's button is clicked. The dialog
 * comes from MainQuestionClickListener.
 */
package com.dranevex.activity;

import android.view.View;

import com.dranevex.dialog.SizedDialog;

final class QuestionDialogDismissListener implements android.view.View.OnClickListener {
    final MainQuestionClickListener listener;
    private final SizedDialog dialog;

    QuestionDialogDismissListener(MainQuestionClickListener listener, SizedDialog dialog) {
        this.listener = listener;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
    }
}
