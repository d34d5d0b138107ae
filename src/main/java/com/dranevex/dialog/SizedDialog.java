/*
 * A dialog whose window is sized in density-independent units and centred; tapping outside it does
 * not dismiss it.
 */
package com.dranevex.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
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
    Window window = getWindow();
    WindowManager.LayoutParams params = window.getAttributes();
    // Sizes are multiplied by the display density and truncated; for example, 160 by 120 at
    // density 1.5 gives 240 by 180 pixels.
    float density = context.getResources().getDisplayMetrics().density;
    params.width=((int)(dialogWidth * density));
    params.height=((int)(density * dialogHeight));
    params.gravity=Gravity.CENTER;
    window.setAttributes(params);
  }
}
