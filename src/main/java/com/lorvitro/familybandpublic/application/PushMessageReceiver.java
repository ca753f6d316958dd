package com.lorvitro.familybandpublic.application;

import android.content.Context;
import android.os.Handler;

import com.umeng.message.y;

class PushMessageReceiver	extends y {

	final MyApplication application;

	PushMessageReceiver(MyApplication application) {
		this.application = application;
	}

	@Override
	public void a(final Context context, final com.umeng.message.a.a_2 msg) {
					
	    // Work is posted to the application's main looper so it runs on the UI thread.
	    new Handler(application.getMainLooper()).post(new PushNotifyRunnable(this, msg,context));
	 }
	
}
