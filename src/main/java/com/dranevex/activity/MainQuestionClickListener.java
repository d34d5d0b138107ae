/*
 * Shows a fixed-size information dialog over MainActivity. It builds a SizedDialog from the
 * question_dialog layout and theme, shows it, finds the button, title and body views, and sets the
 * title and body to fixed text. The button then closes the dialog.
 */
package com.dranevex.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.dranevex.R;
import com.dranevex.dialog.SizedDialog;

final class MainQuestionClickListener implements android.view.View.OnClickListener {
    final MainActivity activity;

    MainQuestionClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        SizedDialog questionDialog = new SizedDialog(
                activity, 260, 260, R.layout.question_dialog,
                R.style.Theme_dialog);
        questionDialog.show();
        // The views are looked up through the dialog after show, because they belong to the
        // dialog's layout, not to the activity's own views.
        Button questionDialogBtn = (Button) questionDialog
                .findViewById(R.id.question_popupWindow);
        TextView questionDialogTitle = (TextView) questionDialog
                .findViewById(R.id.dialog_title);
        TextView questionDialogText = (TextView) questionDialog
                .findViewById(R.id.dialog_text);
        // Each click makes a new dialog and a new QuestionDialogDismissListener bound to it, so
        // the button closes only the dialog it sits in.
        questionDialogBtn
                .setOnClickListener(new QuestionDialogDismissListener(this,
                        questionDialog));
        questionDialogTitle.setText("\u5173\u4E8E\u8D37\u6B3E\u52A9\u624B");
        // The runs of leading spaces indent each paragraph, and the embedded newline starts the
        // second paragraph.
        String dialogString = "        \u8D37\u6B3E\u52A9\u624B\u4E3A\u6709\u8D37\u6B3E\u548C\u7406\u8D22\u9700\u6C42\u7684\u667A\u80FD\u624B\u673A\u7528\u6237\u63D0\u4F9B\u8D34\u5FC3\u7684\u670D\u52A1\u3002\n        \u8D37\u6B3E\u52A9\u624B\u4E0D\u4F46\u63D0\u4F9B\u4E13\u4E1A\u7684\u8BA1\u7B97\u5668\u3001 \u4FE1\u7528\u6D4B\u8BC4\u7B49\u5DE5\u5177\u529F\u80FD\uFF0C\u8D37\u6B3E\u52A9\u624B\u8FD8\u5C06\u6839\u636E\u60A8\u7684\u9700\u6C42\u63A8\u8350\u884C\u4E1A\u5185\u6700\u4F18\u8D28\u4E13\u4E1A\u7684\u670D\u52A1\u5E73\u53F0\u53CA\u4EA7\u54C1\u4F9B\u60A8\u53C2\u8003\u3002";
        questionDialogText.setText(dialogString);
    }
}
