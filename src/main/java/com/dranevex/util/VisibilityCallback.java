package com.dranevex.util;

//软键盘状态回调：-3 弹出，-2 收起
public interface VisibilityCallback
{
	/**
	 * Receives only -3 or -2, as sent by KeyboardLayout.
	 */
	void onVisibilityChanged(int state);
}
