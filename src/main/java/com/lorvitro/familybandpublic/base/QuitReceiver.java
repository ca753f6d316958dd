/*
 * Broadcast receiver tied to one QuitActivity. It logs and finishes that activity on every intent
 * it receives, so the filter it is registered with alone decides which broadcasts close the
 * screen.
 */
package com.lorvitro.familybandpublic.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

class QuitReceiver extends BroadcastReceiver {
	final QuitActivity activity;
	
	QuitReceiver(QuitActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onReceive(Context context, Intent intent) {
		Log.d("zzz", "收到退出了吗？");
		activity.finish();
	}
}
