/*
 * Settings screen with five rows, a back button and a bottom bar. Each row gets a click listener
 * that acts and a touch listener that recolours its icon, text and arrow while pressed, using the
 * package-private view fields. checkForUpdate shows a progress dialog and starts
 * SetUpdateCheckThread. That thread fills newVersion, newUrl and dataPath, then posts
 * SetUpdateDialogRunnable through handler to offer the update.
 */
package com.dranevex.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dranevex.R;
import com.dranevex.util.BaseActivity;
import com.tendcloud.tenddata.TCAgent;

public class SetActivity extends BaseActivity
{
	private RelativeLayout questionLayout;
    private RelativeLayout aboutLayout;
    private RelativeLayout cooperLayout;
    private RelativeLayout newLayout;
    private RelativeLayout competitiveLayout;
    private Button backButton;
    ImageView questionLogo;
    TextView questionText;
    ImageView questionDetail;
    
    ImageView aboutLogo;
    TextView aboutText;
    ImageView aboutDetail;
    
    ImageView cooperIcon;
    TextView cooperText;
    ImageView cooperDetail;
    
    ImageView newIcon;
    TextView newText;
    ImageView newDetail;
    
    ImageView competitiveIcon;
    TextView competitiveText;
    ImageView competitiveDetail;
    /**
     * Created in onCreate, so it posts to the main thread; SetUpdateCheckThread relies on it being
     * set before checkForUpdate runs.
     */
    Handler handler;
    /**
     * Written by SetUpdateCheckThread and read by SetUpdateDialogRunnable after the post. It is
     * only set when the reply parses, because it sits inside the same try block.
     */
    String dataPath;
    private LinearLayout bottomLayout;
    /**
     * Both stay null until a check succeeds. If the request fails or the JSON lacks a key,
     * promptUpdate receives whatever values they already held.
     */
    String newVersion = null;
    String newUrl = null;

    //显示进度框并在后台线程检查更新
    static void checkForUpdate(SetActivity activity)
    {
    	// The check thread dismisses this dialog whether or not the request worked.
    	ProgressDialog dialog = ProgressDialog.show(activity, "提示", "正在检查更新...");
    	new SetUpdateCheckThread(activity, dialog).start();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
    	super.onCreate(savedInstanceState);
        setContentView(R.layout.set);
        
        questionLayout=(RelativeLayout)findViewById(R.id.set_01 );
        aboutLayout=(RelativeLayout)findViewById(R.id.set_02 );
        cooperLayout=(RelativeLayout)findViewById(R.id.set_03 );
        newLayout=(RelativeLayout)findViewById(R.id.set_04 );
        competitiveLayout=(RelativeLayout)findViewById(R.id.set_05);
        backButton=(Button)findViewById(R.id.set_back );
        questionLogo = (ImageView) findViewById(R.id.set_question);
        questionText = (TextView) findViewById(R.id.set_question_text);
        questionDetail = (ImageView) findViewById(R.id.detail_01);
        
        aboutLogo = (ImageView) findViewById(R.id.set_about);
        aboutText = (TextView) findViewById(R.id.set_about_text);
        aboutDetail = (ImageView) findViewById(R.id.detail_02);
        
        
        cooperIcon = (ImageView) findViewById(R.id.set_question_all);
        cooperText = (TextView) findViewById(R.id.set_all_text);
        cooperDetail = (ImageView) findViewById(R.id.detail_03);
        
        newIcon = (ImageView) findViewById(R.id.set_new);
        newText = (TextView) findViewById(R.id.set_new_text);
        newDetail = (ImageView) findViewById(R.id.detail_04);
        
        competitiveIcon = (ImageView) findViewById(R.id.set_competitive);
        competitiveText = (TextView) findViewById(R.id.set_competitive_text);
        competitiveDetail = (ImageView) findViewById(R.id.detail_05);
        bottomLayout = (LinearLayout) findViewById(R.id.bottom);
        
        // A tap anywhere in the bottom bar opens TrainActivity and logs a settings-page event.
        bottomLayout.setOnClickListener(new SetTrainClickListener(SetActivity.this));
        
        // The no-argument Handler binds to the current thread's looper, which is the main thread
        // in onCreate.
        handler = new Handler();
        // Each row pairs a click listener for its action with a touch listener for its pressed
        // look. The touch listeners return false so the clicks still arrive.
        questionLayout.setOnClickListener(new SetQuestionClickListener( SetActivity.this));
        questionLayout.setOnTouchListener(new SetQuestionTouchListener(SetActivity.this));
        
        aboutLayout.setOnClickListener(new SetAboutClickListener( SetActivity.this));
        aboutLayout.setOnTouchListener(new SetAboutTouchListener(SetActivity.this));
        cooperLayout.setOnClickListener(new SetCooperClickListener( SetActivity.this));
        cooperLayout.setOnTouchListener(new SetCooperTouchListener(SetActivity.this));
        newLayout.setOnClickListener(new SetUpdateClickListener( SetActivity.this));
        newLayout.setOnTouchListener(new SetUpdateTouchListener(SetActivity.this));
        competitiveLayout.setOnClickListener(new SetCompetitiveClickListener( SetActivity.this));
        competitiveLayout.setOnTouchListener(new SetCompetitiveTouchListener(SetActivity.this));
        backButton.setOnClickListener(new SetBackClickListener( SetActivity.this));
    }
    
@Override
protected void onPause()
{
	super.onPause();
	TCAgent.onPause(this);
}

@Override
protected void onResume()
{
	super.onResume();
	TCAgent.onResume(this);
}
}
