/*
 * Shows the result screen at the end of a rating flow. onCreate binds the buttons, text views,
 * spider-web chart and thirty star images, builds two SizedDialogs and attaches listener objects
 * that each receive this activity. On its first onResume the activity reads ten stored answers
 * from the private "ratingdata" preferences, shows a progress dialog and hands the answers and
 * that dialog to a RatingRequestThread. updateStars turns the six score fields into filled stars,
 * and buildResultMessage picks resultMessage from sex, grade and total score. Both work through
 * fields the class shares rather than return values.
 */
package com.dranevex.activity.rating;

import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velvolia.view.SpiderWebChart;
import com.dranevex.R;
import com.dranevex.dialog.SizedDialog;
import com.dranevex.util.BaseActivity;
import com.tendcloud.tenddata.TCAgent;

public class RatingFinishActivity extends BaseActivity {
	
	private ImageButton helpButton;
	private Button backButton,mainButton,nextButton;
	/**
	 * Thirty star views, five per score row, all null until onCreate runs. They are assigned from
	 * rating_result_01 to rating_result_30 in order, so row N uses ids 5N-4 to 5N; for example,
	 * row 3 uses rating_result_11 to rating_result_15.
	 */
	private ImageView score1Star1,score1Star2,score1Star3,score1Star4,score1Star5;
	private ImageView score2Star1,score2Star2,score2Star3,score2Star4,score2Star5;
	private ImageView score3Star1,score3Star2,score3Star3,score3Star4,score3Star5;
	private ImageView score4Star1,score4Star2,score4Star3,score4Star4,score4Star5;
	private ImageView score5Star1,score5Star2,score5Star3,score5Star4,score5Star5;
	private ImageView score6Star1,score6Star2,score6Star3,score6Star4,score6Star5;
	/**
	 * Released and set to null in onDestroy, so any use after that must check for null.
	 */
	SpiderWebChart webChart;
	TextView ratingText,resultText,amountText,ratingDialogTitle,ratingDialogText,questionDialogTitle,questionDialogText;
	SharedPreferences prefs;
	/**
	 * Both dialogs are built once in onCreate with the same SizedDialog arguments except the
	 * layout. Their child views are cached in the fields next to them.
	 */
	SizedDialog questionDialog,ratingDialog;
	private Button questionPopupButton,ratingPopupButton,questionDialogButton;
	/**
	 * Created with no Looper argument while the activity is constructed, so it is bound to the
	 * Looper of the constructing thread, which for an Activity is the main thread.
	 */
	final Handler handler = new Handler();
   
    // 得分1
  	Double score1;
  	
  	// 得分2
  	Double score2;
  	
  	// 得分3
  	Double score3;
  	
  	// 得分4
  	Double score4;
    
  	// 得分5
  	Double score5;
  	
  	// 得分6
  	Double score6;
  	
  	// 评级结果
  	String resultMessage;
  	
  	String amount;
  	
  	String summary;
	
    private LinearLayout bottomLayout;  
  		
	/**
	 * Maps the six scores onto six rows of five star ImageViews: scoreNStar1 to scoreNStar5 for scoreN.
	 */
	public final void updateStars(){
		
		// Each test accepts a score only in the window [n, n+0.01). A score of 3.005 gives
		// score1-3 = 0.005 and fills three stars, while 2.5, 0 or 5.02 match no branch and leave
		// the row as it was. The window is one-sided: 2.995 fails every test, because score1-3 is
		// negative and score1-2 is 0.995. score1 is a Double and is unboxed here, so a null score
		// throws NullPointerException.
		if (score1-1 < 0.01 && score1-1 >=0) {
			// Branches only set the filled drawable and never reset any star. If the method is
			// called again with a lower score, stars filled earlier stay filled.
			score1Star1.setBackgroundResource(R.drawable.rating_finish_02);
		} else if (score1-2 < 0.01 && score1-2 >=0){
			score1Star1.setBackgroundResource(R.drawable.rating_finish_02);
			score1Star2.setBackgroundResource(R.drawable.rating_finish_02);
		} else if (score1-3 < 0.01 && score1-3 >=0) {
			score1Star1.setBackgroundResource(R.drawable.rating_finish_02);
			score1Star2.setBackgroundResource(R.drawable.rating_finish_02);
			score1Star3.setBackgroundResource(R.drawable.rating_finish_02);
		} else if (score1-4 < 0.01 && score1-4 >=0){
			score1Star1.setBackgroundResource(R.drawable.rating_finish_02);
			score1Star2.setBackgroundResource(R.drawable.rating_finish_02);
			score1Star3.setBackgroundResource(R.drawable.rating_finish_02);
			score1Star4.setBackgroundResource(R.drawable.rating_finish_02);
		} else if (score1-5 < 0.01 && score1-5 >=0) {
			score1Star1.setBackgroundResource(R.drawable.rating_finish_02);
			score1Star2.setBackgroundResource(R.drawable.rating_finish_02);
			score1Star3.setBackgroundResource(R.drawable.rating_finish_02);
			score1Star4.setBackgroundResource(R.drawable.rating_finish_02);
			score1Star5.setBackgroundResource(R.drawable.rating_finish_02);
		} 
		
		// The same five windows repeat for score2 through score6, each against its own star row.
		// Each row is decided on its own, so an unmatched score in one row does not affect the
		// others.
		if (score2-1 < 0.01 && score2-1 >=0) {
			score2Star1.setBackgroundResource(R.drawable.rating_finish_02);
		} else if (score2-2 < 0.01 && score2-2 >=0){
			score2Star1.setBackgroundResource(R.drawable.rating_finish_02);
			score2Star2.setBackgroundResource(R.drawable.rating_finish_02);
		} else if (score2-3 < 0.01 && score2-3 >=0) {
			score2Star1.setBackgroundResource(R.drawable.rating_finish_02);
			score2Star2.setBackgroundResource(R.drawable.rating_finish_02);
			score2Star3.setBackgroundResource(R.drawable.rating_finish_02);
		} else if (score2-4 < 0.01 && score2-4 >=0){
			score2Star1.setBackgroundResource(R.drawable.rating_finish_02);
			score2Star2.setBackgroundResource(R.drawable.rating_finish_02);
			score2Star3.setBackgroundResource(R.drawable.rating_finish_02);
			score2Star4.setBackgroundResource(R.drawable.rating_finish_02);
		} else if (score2-5 < 0.01 && score2-5 >=0) {
			score2Star1.setBackgroundResource(R.drawable.rating_finish_02);
			score2Star2.setBackgroundResource(R.drawable.rating_finish_02);
			score2Star3.setBackgroundResource(R.drawable.rating_finish_02);
			score2Star4.setBackgroundResource(R.drawable.rating_finish_02);
			score2Star5.setBackgroundResource(R.drawable.rating_finish_02);
		} 

		if (score3-1 < 0.01 && score3-1 >=0) {
			score3Star1.setBackgroundResource(R.drawable.rating_finish_02);
		} else if (score3-2 < 0.01 && score3-2 >=0){
			score3Star1.setBackgroundResource(R.drawable.rating_finish_02);
			score3Star2.setBackgroundResource(R.drawable.rating_finish_02);
		} else if (score3-3 < 0.01 && score3-3 >=0) {
			score3Star1.setBackgroundResource(R.drawable.rating_finish_02);
			score3Star2.setBackgroundResource(R.drawable.rating_finish_02);
			score3Star3.setBackgroundResource(R.drawable.rating_finish_02);
		} else if (score3-4 < 0.01 && score3-4 >=0){
			score3Star1.setBackgroundResource(R.drawable.rating_finish_02);
			score3Star2.setBackgroundResource(R.drawable.rating_finish_02);
			score3Star3.setBackgroundResource(R.drawable.rating_finish_02);
			score3Star4.setBackgroundResource(R.drawable.rating_finish_02);
		} else if (score3-5 < 0.01 && score3-5 >=0) {
			score3Star1.setBackgroundResource(R.drawable.rating_finish_02);
			score3Star2.setBackgroundResource(R.drawable.rating_finish_02);
			score3Star3.setBackgroundResource(R.drawable.rating_finish_02);
			score3Star4.setBackgroundResource(R.drawable.rating_finish_02);
			score3Star5.setBackgroundResource(R.drawable.rating_finish_02);
		} 
		
		if (score4-1 < 0.01 && score4-1 >=0) {
			score4Star1.setBackgroundResource(R.drawable.rating_finish_02);
		} else if (score4-2 < 0.01 && score4-2 >=0){
			score4Star1.setBackgroundResource(R.drawable.rating_finish_02);
			score4Star2.setBackgroundResource(R.drawable.rating_finish_02);
		} else if (score4-3 < 0.01 && score4-3 >=0) {
			score4Star1.setBackgroundResource(R.drawable.rating_finish_02);
			score4Star2.setBackgroundResource(R.drawable.rating_finish_02);
			score4Star3.setBackgroundResource(R.drawable.rating_finish_02);
		} else if (score4-4 < 0.01 && score4-4 >=0){
			score4Star1.setBackgroundResource(R.drawable.rating_finish_02);
			score4Star2.setBackgroundResource(R.drawable.rating_finish_02);
			score4Star3.setBackgroundResource(R.drawable.rating_finish_02);
			score4Star4.setBackgroundResource(R.drawable.rating_finish_02);
		} else if (score4-5 < 0.01 && score4-5 >=0) {
			score4Star1.setBackgroundResource(R.drawable.rating_finish_02);
			score4Star2.setBackgroundResource(R.drawable.rating_finish_02);
			score4Star3.setBackgroundResource(R.drawable.rating_finish_02);
			score4Star4.setBackgroundResource(R.drawable.rating_finish_02);
			score4Star5.setBackgroundResource(R.drawable.rating_finish_02);
		} 
		
		if (score5-1 < 0.01 && score5-1 >=0) {
			score5Star1.setBackgroundResource(R.drawable.rating_finish_02);
		} else if (score5-2 < 0.01 && score5-2 >=0){
			score5Star1.setBackgroundResource(R.drawable.rating_finish_02);
			score5Star2.setBackgroundResource(R.drawable.rating_finish_02);
		} else if (score5-3 < 0.01 && score5-3 >=0) {
			score5Star1.setBackgroundResource(R.drawable.rating_finish_02);
			score5Star2.setBackgroundResource(R.drawable.rating_finish_02);
			score5Star3.setBackgroundResource(R.drawable.rating_finish_02);
		} else if (score5-4 < 0.01 && score5-4 >=0){
			score5Star1.setBackgroundResource(R.drawable.rating_finish_02);
			score5Star2.setBackgroundResource(R.drawable.rating_finish_02);
			score5Star3.setBackgroundResource(R.drawable.rating_finish_02);
			score5Star4.setBackgroundResource(R.drawable.rating_finish_02);
		} else if (score5-5 < 0.01 && score5-5 >=0) {
			score5Star1.setBackgroundResource(R.drawable.rating_finish_02);
			score5Star2.setBackgroundResource(R.drawable.rating_finish_02);
			score5Star3.setBackgroundResource(R.drawable.rating_finish_02);
			score5Star4.setBackgroundResource(R.drawable.rating_finish_02);
			score5Star5.setBackgroundResource(R.drawable.rating_finish_02);
		} 
		
		if (score6-1 < 0.01 && score6-1 >=0) {
			score6Star1.setBackgroundResource(R.drawable.rating_finish_02);
		} else if (score6-2 < 0.01 && score6-2 >=0){
			score6Star1.setBackgroundResource(R.drawable.rating_finish_02);
			score6Star2.setBackgroundResource(R.drawable.rating_finish_02);
		} else if (score6-3 < 0.01 && score6-3 >=0) {
			score6Star1.setBackgroundResource(R.drawable.rating_finish_02);
			score6Star2.setBackgroundResource(R.drawable.rating_finish_02);
			score6Star3.setBackgroundResource(R.drawable.rating_finish_02);
		} else if (score6-4 < 0.01 && score6-4 >=0){
			score6Star1.setBackgroundResource(R.drawable.rating_finish_02);
			score6Star2.setBackgroundResource(R.drawable.rating_finish_02);
			score6Star3.setBackgroundResource(R.drawable.rating_finish_02);
			score6Star4.setBackgroundResource(R.drawable.rating_finish_02);
		} else if (score6-5 < 0.01 && score6-5 >=0) {
			score6Star1.setBackgroundResource(R.drawable.rating_finish_02);
			score6Star2.setBackgroundResource(R.drawable.rating_finish_02);
			score6Star3.setBackgroundResource(R.drawable.rating_finish_02);
			score6Star4.setBackgroundResource(R.drawable.rating_finish_02);
			score6Star5.setBackgroundResource(R.drawable.rating_finish_02);
		} 	
	}
	
    /**
     * Writes its outcome only into resultMessage and returns nothing. First a grade text is chosen
     * from sex and result, then the numeric score may replace it.
     */
    public final void buildResultMessage (String sex, String result, String score) {

    	// A sex of exactly "1" selects the first set of six texts. Any other value, including
    	// null, selects the second set.
    	if (sex != null && sex.equals("1")) {
    		// result must equal one of HR, D, C, B, A or AA exactly, and the match is
    		// case-sensitive. For any other value, or for null, neither branch assigns, so
    		// resultMessage keeps whatever it held before this call.
    		if (result != null && result.equals("HR")) {
    			resultMessage = "如果你想给她更安定的生活，你得加油了！或者你刚才是随便选择的？如果是这样，你重新测试一次吧！";
    		} else if (result != null && result.equals("D")) {
    			resultMessage = "我们相信你有很好的信用，至少在意愿上是这样的，但能力上有待加强哦，如果不加油，她只能在远处观望你！";
    		} else if (result != null && result.equals("C")) {
    			resultMessage = "你的信用已经不错啦，继续保持吧！但如果想将你的信用价值最大化的体现出来，不能止步不前，只有持续地奋斗！";
    		} else if (result != null && result.equals("B")) {
    			resultMessage = "相信你的朋友和家人对你已经很满意了，我们也愿意相信你是一个非常有信用的人，你已经在一个相当不错的水平上了，注意稳中求进，不要心浮气躁哦！";
    		} else if (result != null && result.equals("A")) {
    			resultMessage = "你的能力越强，责任就越大，所以，你要坚持，要坚挺。因为你的成功和失败，都会对其他人造成影响。勇敢迈向成功吧，幸福在那里等你！";
    		} else if (result != null && result.equals("AA")) {
    			resultMessage = "作为一个成功的男人，你想说些什么？仔细想想，如果没有诚信，你所拥有的一切，将离你而去！当然，你最明白信用的价值了！";
    		}   		
    	} else  {
    		if (result != null && result.equals("HR")) {
    			resultMessage = "你是乱选的数据么，重新测一次！或者……找个好老公吧！";
    		} else if (result != null && result.equals("D")) {
    			resultMessage = "你需要加油了，前途很光明，未来很美好！过段时间，你会更好的。";
    		} else if (result != null && result.equals("C")) {
    			// This grade C text is word for word the same as the one in the first set.
    			resultMessage = "你的信用已经不错啦，继续保持吧！但如果想将你的信用价值最大化的体现出来，不能止步不前，只有持续地奋斗！";
    		} else if (result != null && result.equals("B")) {
    			resultMessage = "你应该是大家眼中的优秀女人了，有你的生活就是一道美丽风景，而诚信是你这道风景里最美的那道彩虹！需要谨慎的是仔细辨别生活中的幻境，有时候那是陷阱。";
    		} else if (result != null && result.equals("A")) {
    			resultMessage = "虽然他们背地里都叫你女强人，但你不要给自己太大压力。你已经很优秀了，只需要放开心怀，笑看云卷云舒，静听花开花落。当然，诚信仍是人生基石。";
    		} else if (result != null && result.equals("AA")) {
    			resultMessage = "强大，只能用强大来形容你，虽然你交际手腕很好，但千万不要忘记了诚信为本。";
    		}
    	}
    	 
 		// The score, when present, overrides the grade text.
 		if (score != null) {
 			// Integer.parseInt throws NumberFormatException for a non-numeric or empty string, so
 			// score must hold an integer when it is not null.
 			int total = Integer.parseInt(score);
 			
 			// Only the extremes replace the grade text. A total of 1, 0 or less gives the low
 			// message, and 150 or more gives the high one. Totals from 2 to 149, for example "80",
 			// keep the grade text chosen above. Because these checks run after the grade lookup,
 			// they win even when result matched a grade.
 			if (total < 2) {
 				resultMessage = "嘿，兄弟，你是来秀下限的么？";
 	 		} else if (total >= 150) {
 	 			resultMessage = "神啊，救救我吧！媳妇，快出来看上帝！";
 	 		}
 		}
    }

 	/**
 	 * Order matters here. setContentView must come before every findViewById on the activity, and
 	 * prefs must be assigned here because onResume, which always follows onCreate, reads it.
 	 */
 	@Override
 	protected void onCreate(Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState);
       setContentView(R.layout.ratingfinish);
        
       // 初始化操作，获取控件的实例
       backButton = (Button)findViewById(R.id.ratingfinish_back);
       mainButton = (Button)findViewById(R.id.ratingfinish_main);
       helpButton = (ImageButton)findViewById(R.id.ratingfinish_question);
       
       ratingText = (TextView)findViewById(R.id.ratingfinish_text);
       resultText = (TextView)findViewById(R.id.ratingfinish_result);
       webChart = (SpiderWebChart)findViewById(R.id.rating_finish_main);
       nextButton = (Button)findViewById(R.id.rating_finish_next);
       amountText = (TextView)findViewById(R.id.ratingfinish_amt);
       
       score1Star1 = (ImageView)findViewById(R.id.rating_result_01);
       score1Star2 = (ImageView)findViewById(R.id.rating_result_02);
       score1Star3 = (ImageView)findViewById(R.id.rating_result_03);
       score1Star4 = (ImageView)findViewById(R.id.rating_result_04);
       score1Star5 = (ImageView)findViewById(R.id.rating_result_05);
       score2Star1 = (ImageView)findViewById(R.id.rating_result_06);
       score2Star2 = (ImageView)findViewById(R.id.rating_result_07);
       score2Star3 = (ImageView)findViewById(R.id.rating_result_08);
       score2Star4 = (ImageView)findViewById(R.id.rating_result_09);
       score2Star5 = (ImageView)findViewById(R.id.rating_result_10);
       score3Star1 = (ImageView)findViewById(R.id.rating_result_11);
       score3Star2 = (ImageView)findViewById(R.id.rating_result_12);
       score3Star3 = (ImageView)findViewById(R.id.rating_result_13);
       score3Star4 = (ImageView)findViewById(R.id.rating_result_14);
       score3Star5 = (ImageView)findViewById(R.id.rating_result_15);
       score4Star1 = (ImageView)findViewById(R.id.rating_result_16);
       score4Star2 = (ImageView)findViewById(R.id.rating_result_17);
       score4Star3 = (ImageView)findViewById(R.id.rating_result_18);
       score4Star4 = (ImageView)findViewById(R.id.rating_result_19);
       score4Star5 = (ImageView)findViewById(R.id.rating_result_20);
       score5Star1 = (ImageView)findViewById(R.id.rating_result_21);
       score5Star2 = (ImageView)findViewById(R.id.rating_result_22);
       score5Star3 = (ImageView)findViewById(R.id.rating_result_23);
       score5Star4 = (ImageView)findViewById(R.id.rating_result_24);
       score5Star5 = (ImageView)findViewById(R.id.rating_result_25);
       score6Star1 = (ImageView)findViewById(R.id.rating_result_26);
       score6Star2 = (ImageView)findViewById(R.id.rating_result_27);
       score6Star3 = (ImageView)findViewById(R.id.rating_result_28);
       score6Star4 = (ImageView)findViewById(R.id.rating_result_29);
       score6Star5 = (ImageView)findViewById(R.id.rating_result_30);
       bottomLayout = (LinearLayout) findViewById(R.id.bottom);
	   // The whole bottom layout is made clickable and is given a TrainNavigationClickListener
	   // that holds this activity.
	   bottomLayout.setOnClickListener(new TrainNavigationClickListener(this));
		
       // 获取评级数据
       prefs = getSharedPreferences("ratingdata", MODE_PRIVATE);
              
	   //初始化评级对话框
	   ratingDialog = new SizedDialog(this, 260, 260, R.layout.rating_dialog, R.style.Theme_dialog);
	   // These three views are looked up inside ratingDialog, not in the activity layout.
	   ratingPopupButton = (Button)ratingDialog.findViewById(R.id.rating_question_popupWindow);
	   ratingDialogTitle = (TextView)ratingDialog.findViewById(R.id.rating_dialog_title);
	   ratingDialogText = (TextView)ratingDialog.findViewById(R.id.rating_dialog_text);
       
	   //初始化提示框
	   questionDialogButton = (Button)findViewById(R.id.ratingfinish_question_dialog);
       // questionDialogButton above comes from the activity layout. The text, title and popup
       // button below are looked up inside questionDialog.
       questionDialog = new SizedDialog(this, 260, 260, R.layout.question_dialog, R.style.Theme_dialog);
       questionDialogText = (TextView)questionDialog.findViewById(R.id.dialog_text);
       questionDialogTitle = (TextView)questionDialog.findViewById(R.id.dialog_title);
       questionPopupButton = (Button)questionDialog.findViewById(R.id.question_popupWindow);       
       
       
       // Each listener receives this activity as its only argument. The popup buttons inside the
       // two dialogs must already be looked up before these lines, or setOnClickListener would be
       // called on null.
       ratingPopupButton.setOnClickListener(new RatingFinishDismissLimitListener(this));	
       questionPopupButton.setOnClickListener(new RatingFinishDismissInfoListener(this));

       // Back, main, retry and help buttons in the activity layout each get their own listener
       // object.
       backButton.setOnClickListener(new RatingFinishCloseListener(this));
       
       questionDialogButton.setOnClickListener(new RatingFinishShowInfoListener(this));
       
       mainButton.setOnClickListener(new RatingFinishBackToMainListener(this));
       
       // 对用户点击重新评级作出响应
       nextButton.setOnClickListener(new RatingFinishRetryListener(this));

       // 对用户点击信用等级介绍作出响应
       helpButton.setOnClickListener(new RatingFinishShowLimitListener(this));
 	}
 	
 	/**
 	 * Frees the chart's drawing cache after super.onDestroy and drops the reference. The null
 	 * check keeps a second pass from failing on the cleared field.
 	 */
 	@Override
 	protected void onDestroy() {
 		super.onDestroy();
 		
 		if (webChart != null) {
 			webChart.destroyDrawingCache();
 			webChart = null;
 		}
 	}
 	
 	@Override
	protected void onPause() {
		super.onPause();
		// Paired with TCAgent.onResume in onResume, so each foreground period opens and closes a
		// TCAgent session.
		TCAgent.onPause(this);
	}
 	
	// 标识数据已经加载
	private boolean dataLoaded = false;
	
	/**
	 * Runs every time the activity returns to the foreground, but the network rating starts only
	 * on the first pass. dataLoaded is set before the thread starts, so a later resume never
	 * starts a second request, even if the first one did not succeed.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		
		if (!dataLoaded) {
			// Setting the flag first also covers a resume that arrives while the thread is still
			// running.
			dataLoaded = true;
			
			// 获取用户各个选项的输入情况
        	String sex = prefs.getString("sex", null);
        	// Each answer is read as a String with null as the default. A key that was never
        	// written therefore reaches RatingRequestThread as null.
        	String age = prefs.getString("age", null);
        	String marryStatus = prefs.getString("marryStatus", null);
        	String highestDegree = prefs.getString("highestDegree", null);
        	String accountInfo = prefs.getString("accountInfo", null);
        	String vocation = prefs.getString("vocation", null);
        	String income = prefs.getString("income", null);
        	String houseStatus = prefs.getString("houseStatus", null);
        	String carStatus = prefs.getString("carStatus", null);
        	String cardLimit = prefs.getString("cardLimit", null);
        	
			// 创建进度对话框
			final ProgressDialog progressDialog = ProgressDialog.show(RatingFinishActivity.this, "提示", "正在联网评级......");
			
			// 启动一个子线程用于post数据
			Thread thread = new RatingRequestThread(
					RatingFinishActivity.this,
					vocation,
					houseStatus,
					cardLimit,
					carStatus,
					income,
		        	accountInfo,
		        	age,
		        	highestDegree,
					sex,
					marryStatus,
					progressDialog);
			
			// start, not run, is used, so the request happens off the main thread while
			// progressDialog is shown. The dialog is passed to the thread, and nothing in this
			// class dismisses it.
			thread.start();
		}
		
		// Called on every resume, outside the dataLoaded check, so that it matches TCAgent.onPause
		// each time.
		TCAgent.onResume(this);
	}
}
