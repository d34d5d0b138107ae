/*
 * Shows a menu of four calculator entries, each a layout with an image and a label, plus a back
 * button and a help button that opens a fixed-size dialog. onCreate finds every view, builds the
 * dialog, and attaches a click listener and a touch listener to each entry, all constructed with
 * this activity so they can reach its package-private image and text fields. No further lifecycle
 * handling is done here.
 */
package com.dranevex.activity.net;

import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dranevex.R;
import com.dranevex.dialog.SizedDialog;
import com.dranevex.util.BaseActivity;

public class NetActivity extends BaseActivity {

	// 普通还款布局
	LinearLayout item1Layout;
	
	// 普通还款图片
	ImageView item1Image;
	
	// 普通还款文字
	TextView item1Text;
	
	// 等额本息布局
	LinearLayout item2Layout;
	
	// 等额本息图片
	ImageView item2Image;
	
	// 等额本息文字
	TextView item2Text;
	
	// 短期贷款布局
	LinearLayout item3Layout;
	
	// 短期贷款图片
	ImageView item3Image;
	
	// 短期贷款文字
	TextView item3Text;
	
	// 等额本金布局
	LinearLayout item4Layout;
	
	// 等额本金图片
	ImageView item4Image;
	
	// 等额本金文字
	TextView item4Text;
	
	//返回的按钮
	private Button backButton;

	//网0按钮
	private Button questionButton;
	
	// ＝＝＝＝＝＝＝＝＝＝＝＝＝ 对话框相关 ＝＝＝＝＝＝＝＝＝＝＝＝
	// 显示按键信息的对话框
	SizedDialog questionDialog;
	
	/** 对话框上的按键 关闭对话框 */
	private Button questionDialogButton;
	
	// 对话框上的文本，标题
	TextView dialogTitleView;
	
	// 对话框上的文本，文字
	TextView dialogTextView;
	// ＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝
	
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.net);
        
        // The four items are looked up by matching layout, image and text IDs; the package-private
        // views let the touch listeners change an item's image or label.
        item1Layout = (LinearLayout) findViewById(R.id.net_item_01);
        item1Image = (ImageView) findViewById(R.id.net_item_01_pic);
        item1Text = (TextView) findViewById(R.id.net_item_01_text);
        item2Layout = (LinearLayout) findViewById(R.id.net_item_02);
        item2Image = (ImageView) findViewById(R.id.net_item_02_pic);
        item2Text = (TextView) findViewById(R.id.net_item_02_text);
        item3Layout = (LinearLayout) findViewById(R.id.net_item_03);
        item3Image = (ImageView) findViewById(R.id.net_item_03_pic);
        item3Text = (TextView) findViewById(R.id.net_item_03_text);
        item4Layout = (LinearLayout) findViewById(R.id.net_item_04);
        item4Image = (ImageView) findViewById(R.id.net_item_04_pic);
        item4Text = (TextView) findViewById(R.id.net_item_04_text);
        
        backButton = (Button) findViewById(R.id.net_back);
        questionButton = (Button) findViewById(R.id.net_question);
        
        // ＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝ 初始化相关对话框 ＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝
        questionDialog = new SizedDialog(this, 260, 260, R.layout.question_dialog,
				R.style.Theme_dialog);
		// The close button, title and text are found inside the dialog, so the help listeners must
		// use these fields rather than the activity's own views.
		questionDialogButton = (Button) questionDialog
				.findViewById(R.id.question_popupWindow);
		dialogTitleView = (TextView) questionDialog
				.findViewById(R.id.dialog_title);
		dialogTextView = (TextView) questionDialog.findViewById(R.id.dialog_text);

		// ＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝
        
        
        // 监听器初始化
       // 返回按键 
       backButton.setOnClickListener(new NetFinishListener(this));        

       // 网0介绍按钮
       questionButton.setOnClickListener(new ShowIntroClickListener(this));
       
       // 网0弹出窗口关闭按钮（网0介绍）
       questionDialogButton.setOnClickListener(new DismissIntroClickListener(this));

        
        // 进入普通还款页面
        item1Layout.setOnClickListener(new OpenNormalClickListener(this));
        // Each entry has both a touch listener and a click listener. Android calls the touch
        // listener first, and the click fires only if that listener does not consume the event by
        // returning true.
        item1Layout.setOnTouchListener(new NetItemTouchListener(this));
        
        // 进入等额本息
        item2Layout.setOnClickListener(new OpenSecondsClickListener(this));
        item2Layout.setOnTouchListener(new NetItem2TouchListener(this));
        
        // 进入短期
        item3Layout.setOnClickListener(new OpenDayClickListener(this));
        item3Layout.setOnTouchListener(new NetItem3TouchListener(this));
    
        // 进入等额本金
        item4Layout.setOnClickListener(new NetOpenMonthlyListener(this));
        item4Layout.setOnTouchListener(new NetTouchHighlightListener(this));
    }

}
