/*
 * Watches the feedback field and, on each change, shows either the words remaining or how far the
 * text is over the limit. The submit button is enabled only while the text is within the limit.
 */
package com.dranevex.activity;

import android.text.Editable;
import android.text.Html;

import com.dranevex.R;

final class FeedbackTextWatcher implements android.text.TextWatcher
{
	final QuestionActivity activity;

	public void afterTextChanged(Editable s)
	{
	}

	public void beforeTextChanged(CharSequence s,
			int start, int count, int after)
	{
	}

	public void onTextChanged(CharSequence s, int start, int before, int count)
	{
		int num = QuestionActivity.countChars(activity.feedbackEdit.getText().toString());
		// countChars counts ASCII as 1 and other characters as 2, and num/2 uses integer division.
		// With maxLength 200, 401 units gives 200, which is still allowed with 0 left; 402 gives
		// 201, which is 1 over.
		if (num / 2 <= activity.maxLength)
		{
			activity.submitButton.setClickable(true);
			activity.submitButton
					.setBackgroundResource(R.drawable.question_selector);
			activity.sizeText.setText("还可以输入" + (activity.maxLength - num / 2) + "字");
		}
		else
		{
			// The excess is wrapped in a red font tag, and Html.fromHtml turns the markup into
			// styled text.
			String html = "已超过" + "<font color= 'red'>" + (num / 2 - activity.maxLength)
					+ "</font>" + "字";
			activity.sizeText.setText(Html.fromHtml(html));
			activity.submitButton.setClickable(false);
			activity.submitButton
					.setBackgroundResource(R.drawable.question_press);
		}
	}
	
	FeedbackTextWatcher(QuestionActivity activity)
	{
		this.activity = activity;
	}
}
