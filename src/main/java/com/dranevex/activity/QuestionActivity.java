/*
 * Feedback screen: the user types a message and a QQ number. FeedbackTextWatcher keeps a live word
 * count, and FeedbackSubmitListener checks the input with validateInput before submitting it in
 * the background. One result dialog is built once in onCreate and reused for both validation
 * errors and server results, with its text set through resultText. The handler lets the submit
 * thread post UI work back to the thread that created the activity.
 */
package com.dranevex.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dranevex.R;
import com.dranevex.dialog.SizedDialog;
import com.dranevex.util.BaseActivity;
import com.tendcloud.tenddata.TCAgent;

import java.util.regex.Pattern;

public class QuestionActivity extends BaseActivity
{
	private Button backButton;
	private Button mainButton;
	EditText feedbackEdit;
	EditText qqEdit;
	Button submitButton;
	TextView sizeText;
	SizedDialog resultDialog;
	TextView resultText;
	private Button resultOkButton;
	private LinearLayout bottomLayout;
	/**
	 * Word limit compared against countChars(...)/2, so 200 allows 400 ASCII characters or 200
	 * double-counted ones.
	 */
	int maxLength=200;
	//用于接收处理线程结果的Handler
    final Handler handler = new Handler();
    
    //非单字节字符按两个计数
    public static int countChars(String str)
    {
    	int count=0;
    	// A null or empty string returns 0 before the loop.
    	if(str==null||"".equals(str))
    	{
    		return count;
    	}
    	count = str.length();
    	int num=0;
    	char[] cs = str.toCharArray();
    	for (int i = 0; i < cs.length; i++) 
    	{
			// A char equals itself after narrowing to byte and back when it is 0..127, such as
			// 'a'. A char such as '中' (U+4E2D) becomes a different value and adds one more, so
			// "ab中" gives 3 + 1 = 4.
			if((char)(byte)cs[i] != cs[i])
			{
				num++;
			}
		}
    	
    	count +=num;
    	return count;
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
    	super.onCreate(savedInstanceState);
        setContentView(R.layout.question);
        // The keyboard stays hidden on entry, and the window resizes when the keyboard opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN| WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        backButton=(Button)findViewById(R.id.question_back );
        mainButton=(Button)findViewById(R.id.question_main );
        feedbackEdit=(EditText)findViewById(R.id.question_01 );
        qqEdit=(EditText)findViewById(R.id.question_02 );
        submitButton=(Button)findViewById(R.id.question_03 );
        sizeText=(TextView) findViewById(R.id.question_size);
        bottomLayout = (LinearLayout) findViewById(R.id.bottom);
        bottomLayout.setOnClickListener(new QuestionTrainClickListener(QuestionActivity.this));
        // Built here but shown only by validateInput or FeedbackResultRunnable;
        // QuestionDialogOkListener dismisses it, leaving it ready for reuse.
        resultDialog = new SizedDialog(QuestionActivity.this,260,150,R.layout.dialog_builder_02,R.style.new_dialog);
        resultText = (TextView) resultDialog.findViewById(R.id.dialog_builder_title_2);
        resultOkButton = (Button) resultDialog.findViewById(R.id.dialog_btn_ok);
        resultOkButton.setOnClickListener(new QuestionDialogOkListener(QuestionActivity.this));
        backButton.setOnClickListener(new QuestionBackClickListener(QuestionActivity.this));
        mainButton.setOnClickListener(new QuestionMainClickListener(QuestionActivity.this));
        feedbackEdit.addTextChangedListener(new FeedbackTextWatcher(QuestionActivity.this)); 
              
        submitButton.setOnClickListener(new FeedbackSubmitListener(QuestionActivity.this));
    }
    
    public final boolean validateInput(String content,String qq)
	{
		boolean valid = false;
		// The checks run in order (empty content, then empty QQ, then format), and only the first
		// failure is reported.
		if(content==null||content.trim().equals(""))
		{
			resultDialog.show();
			resultText.setText("请输入反馈内容！");
		}
		else if(qq==null||qq.trim().equals(""))
		{
			resultDialog.show();
			resultText.setText("请输入QQ号码！");
		}
		else
		{
			// matches() needs the whole string to be 5 to 11 digits: "12345" passes, while "1234"
			// and "12345a" fail. The QQ value is not trimmed here, so " 12345" also fails.
			Pattern pattern = Pattern.compile("[0-9]{5,11}");
			if(!pattern.matcher(qq).matches())
			{
				resultDialog.show();
				resultText.setText("请输入正确的QQ号码！");
			}
			else
			{
				valid = true;
			}
			
		}
		return valid;
	}
    
 @Override
protected void onPause() {
	super.onPause();
	TCAgent.onPause(this);
}
@Override
protected void onResume() {
	super.onResume();
	TCAgent.onResume(this);
}
}
