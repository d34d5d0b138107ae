package com.dranevex.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.view.WindowManager;

public final class SizedDialog extends Dialog
{
  private static int defaultWidth = 160;
  private static int defaultHeight = 120;

  public SizedDialog(Context context, int dialogWidth, int dialogHeight, int layoutResId, int theme)
  {
    super(context, theme);
    setContentView(layoutResId);
    setCanceledOnTouchOutside(false);
    Window localWindow = getWindow();
    WindowManager.LayoutParams localLayoutParams = localWindow.getAttributes();
    float f = context.getResources().getDisplayMetrics().density;
    localLayoutParams.width=((int)(dialogWidth * f));
    localLayoutParams.height=((int)(f * dialogHeight));
    localLayoutParams.gravity=17;
    localWindow.setAttributes(localLayoutParams);
  }
}
