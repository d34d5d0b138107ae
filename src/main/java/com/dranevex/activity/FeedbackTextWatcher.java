package com.dranevex.activity;

import android.text.Editable;
import android.text.Html;

import com.dranevex.R;

final class FeedbackTextWatcher implements android.text.TextWatcher
{
	final QuestionActivity activity;

	public void afterTextChanged(Editable paramEditable)
	{
	}

	public void beforeTextChanged(CharSequence paramCharSequence,
			int paramInt1, int paramInt2, int paramInt3)
	{
	}

	public void onTextChanged(CharSequence s, int start, int before, int count)
	{
		Editable str = activity.feedbackEdit.getText();

		int num = QuestionActivity.countChars(str.toString());
		if (num / 2 <= activity.maxLength)
		{
			activity.submitButton.setClickable(true);
			activity.submitButton
					.setBackgroundResource(R.drawable.question_selector);
			activity.sizeText.setText("还可以输入" + (activity.maxLength - num / 2) + "字");
		}
		else
		{
			String strTmp = "已超过" + "<font color= 'red'>" + (num / 2 - activity.maxLength)
					+ "</font>" + "字";
			activity.sizeText.setText(Html.fromHtml(strTmp));
			activity.submitButton.setClickable(false);
			activity.submitButton
					.setBackgroundResource(R.drawable.question_press);
		}
	}
	
	FeedbackTextWatcher(QuestionActivity feedbackActivity)
	{
		activity = feedbackActivity;
	}
}
