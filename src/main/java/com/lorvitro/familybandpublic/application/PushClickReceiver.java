/*
 * Handles custom actions from clicked push notifications by posting a PushDeliverRunnable to the
 * main looper, so its UI and request work run on the main thread.
 */
package com.lorvitro.familybandpublic.application;

import android.content.Context;
import android.os.Handler;

import com.umeng.message.UmengNotificationClickHandler;
import com.umeng.message.entity.UMessage;

class PushClickReceiver extends UmengNotificationClickHandler {

	final MyApplication application;

	PushClickReceiver(MyApplication application) {
		this.application = application;
	}

	@Override
	public void dealWithCustomAction(final Context context, final UMessage msg) {
    
		new Handler(application.getMainLooper()).post(new PushDeliverRunnable(this, context, msg));
	}
}
