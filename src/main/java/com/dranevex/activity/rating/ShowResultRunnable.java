/*
 * Runs on the main thread after a non-null reply. With six scores it draws webChart and fills the
 * rating, grade and amount texts from fields that RatingRequestThread set on the activity.
 * Otherwise it shows the same non-cancelable failure dialog as ErrorDialogRunnable, closed through
 * CloseDialogClickListener.
 */
package com.dranevex.activity.rating;

import android.text.Html;
import android.widget.Button;
import android.widget.TextView;

import com.dranevex.R;
import com.dranevex.dialog.SizedDialog;

import java.util.List;

final class ShowResultRunnable implements Runnable{
	
	final RatingRequestThread task;
	private final List scores;
	
	ShowResultRunnable(RatingRequestThread task, List scores){
		this.task = task;
		this.scores = scores;
	}
	
	@Override
	public final void run(){
		// Six entries exist only when every sub-score parsed, so a size above five means the
		// activity's score fields were written by this request; a parse failure leaves the list
		// empty.
		if(scores.size() > 5){
			 // 画图表
    	   		task.activity.webChart.setData(task.activity.webChart.getWidth(), task.activity.webChart.getHeight(), scores);
    	   		//设置文字信息
        		task.activity.ratingText.setText(task.activity.resultMessage);
        		task.activity.resultText.setText(Html.fromHtml(task.activity.summary));
        		task.activity.amountText.setText(Html.fromHtml("申请额度约为："+"<font color= '#e40011'>" + task.activity.amount + "</font>"+"元")); //设置金额
        		task.activity.updateStars(); //星星评级制
		}else{
		        final SizedDialog dialog = new SizedDialog(task.activity, 260, 150, R.layout.dialog_builder_02, R.style.new_dialog);
	                dialog.setCancelable(false);
	                final TextView dialogTitle = (TextView) dialog.findViewById(R.id.dialog_builder_title_2);
	                final Button confirmBtn = (Button) dialog.findViewById(R.id.dialog_btn_ok);
	                
	                //退出页面
	                confirmBtn.setOnClickListener(new CloseDialogClickListener(this, dialog));
	                dialog.show();
	                dialogTitle.setText("调用在线测评失败了,请稍候再尝试");
		}
	}
}
