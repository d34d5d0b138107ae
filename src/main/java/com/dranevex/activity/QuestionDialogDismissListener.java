package com.dranevex.activity;

import android.view.View;

import com.dranevex.dialog.SizedDialog;

final class QuestionDialogDismissListener implements android.view.View.OnClickListener {
    final MainQuestionClickListener holder;
    private final SizedDialog dialog;

    QuestionDialogDismissListener(MainQuestionClickListener mainquestionclicklistener, SizedDialog sizeddialog) {
        super();
        holder = mainquestionclicklistener;
        dialog = sizeddialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
    }
}
