package com.lorvitro.familybandpublic.application;

import android.content.Context;
import android.os.Handler;

import com.umeng.message.aa;

class PushClickReceiver extends aa{

	final MyApplication application;

	PushClickReceiver(MyApplication application) {
		this.application = application;
	}

	@Override
	public void a(final Context context, final com.umeng.message.a.a_2 msg) {
    
		// Handling is moved to the main looper because it shows toasts and starts activities.
		new Handler(application.getMainLooper()).post(new PushDeliverRunnable(this, context, msg));
	}
}
