package com.lorvitro.familybandpublic.application;

import android.content.Context;

import com.lorvitro.familybandpublic.common.ApkUpdater;
import com.umeng.message.o;

/**
 * Main-thread work for an incoming push message: passes it to o first, then to
 * ApkUpdater.handlePushMessage, in that order.
 */
class PushNotifyRunnable implements Runnable {

	final PushMessageReceiver receiverHandler;
	final com.umeng.message.a.a_2 message;
	final Context context;

	PushNotifyRunnable(PushMessageReceiver receiverHandler, com.umeng.message.a.a_2 message, Context context) {
		this.receiverHandler = receiverHandler;
		this.message = message;
		this.context = context;
	}

	@Override
	public void run() {

	    	o.a(receiverHandler.application.getApplicationContext()).a(message);
	    	ApkUpdater.handlePushMessage(context,message);
	    	
	}
}
