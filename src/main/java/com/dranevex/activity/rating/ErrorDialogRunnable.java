/*
 * Runs on the main thread, posted by RatingRequestThread when the HTTP call returns null, and
 * shows a failure dialog whose confirm button closes it and finishes the activity.
 */
package com.dranevex.activity.rating;

import android.widget.Button;
import android.widget.TextView;

import com.dranevex.R;
import com.dranevex.dialog.SizedDialog;

final class ErrorDialogRunnable implements Runnable{
	
	final RatingRequestThread task;
	
	ErrorDialogRunnable(RatingRequestThread task){
		this.task = task;
	}
	
	@Override
	public final void run(){
	        final SizedDialog dialog = new SizedDialog(task.activity, 260, 150, R.layout.dialog_builder_02, R.style.new_dialog);
                // Because the dialog is not cancelable, the back key cannot close it, so the
                // confirm button is the only way out.
                dialog.setCancelable(false);
                final TextView dialogTitle = (TextView) dialog.findViewById(R.id.dialog_builder_title_2);
                final Button confirmBtn = (Button) dialog.findViewById(R.id.dialog_btn_ok);
                
                //退出页面
                confirmBtn.setOnClickListener(new CloseErrorDialogClickListener(this, dialog));
                dialog.show();
                dialogTitle.setText("调用在线测评失败了,请稍候再尝试");
	}
}
