/*
 * Reports keyboard state through VisibilityCallback, inferred from its own height changes when the
 * window resizes.
 */
package com.dranevex.util;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

//根据自身高度变化判断软键盘弹出(-3)或收起(-2)，需配合 adjustResize
public class KeyboardLayout extends RelativeLayout
{
	private VisibilityCallback listener;

	public KeyboardLayout(Context context)
	{
		super(context);
	}

	public KeyboardLayout(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	public void setOnKeyboardStateListener(VisibilityCallback listener)
	{
		this.listener = listener;
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh)
	{
		super.onSizeChanged(w, h, oldw, oldh);
		if (listener == null)
		{
			return;
		}
		//高度减少超过四分之一视为键盘弹出，恢复则视为收起
		if (oldh - h > oldh / 4)
		{
			listener.onVisibilityChanged(-3);
		}
		else if (h - oldh > h / 4)
		{
			listener.onVisibilityChanged(-2);
		}
	}
}
