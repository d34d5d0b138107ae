/*
 * Runs on the settings screen's handler and passes the version, URL and data path that
 * SetUpdateCheckThread stored to UpdateChecker.promptUpdate.
 */
package com.dranevex.activity;

import com.dranevex.util.UpdateChecker;

final class SetUpdateDialogRunnable implements Runnable 
{
	final SetUpdateCheckThread thread;
	public final void run()
	{
		new UpdateChecker(thread.activity).promptUpdate(thread.activity.newVersion, thread.activity.newUrl
				, thread.activity.dataPath);
	}
	SetUpdateDialogRunnable(SetUpdateCheckThread thread)
	{
		this.thread = thread;
	}
}
