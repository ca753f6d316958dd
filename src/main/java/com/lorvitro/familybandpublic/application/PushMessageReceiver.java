/*
 * Handles custom push messages by posting a PushNotifyRunnable to the main looper; that runnable
 * tracks the message and passes it to ApkUpdater.handlePushMessage on the main thread.
 */
package com.lorvitro.familybandpublic.application;

import android.content.Context;
import android.os.Handler;

import com.umeng.message.UmengMessageHandler;
import com.umeng.message.entity.UMessage;

class PushMessageReceiver	extends UmengMessageHandler {

	final MyApplication application;

	PushMessageReceiver(MyApplication application) {
		this.application = application;
	}

	@Override
	public void dealWithCustomMessage(final Context context, final UMessage msg) {
					
	    new Handler(application.getMainLooper()).post(new PushNotifyRunnable(this, msg,context));
	 }
	
}
