package com.lorvitro.familybandpublic.application;

import android.content.Context;

import com.lorvitro.familybandpublic.common.ApkUpdater;
import com.umeng.message.UTrack;
import com.umeng.message.entity.UMessage;

/**
 * Main-thread work for an incoming push message: passes it to UTrack first, then to
 * ApkUpdater.handlePushMessage, in that order.
 */
class PushNotifyRunnable implements Runnable {

	final PushMessageReceiver receiverHandler;
	final UMessage message;
	final Context context;

	PushNotifyRunnable(PushMessageReceiver receiverHandler, UMessage message, Context context) {
		this.receiverHandler = receiverHandler;
		this.message = message;
		this.context = context;
	}

	@Override
	public void run() {

	    	UTrack.getInstance(receiverHandler.application.getApplicationContext()).trackMsgClick(message);
	    	ApkUpdater.handlePushMessage(context,message);
	    	
	}
}
