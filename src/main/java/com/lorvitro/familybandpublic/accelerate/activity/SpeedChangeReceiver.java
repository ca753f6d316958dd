/*
 * Broadcast receiver bound to an AcceleratingActivity. On a BEFORE_CHANGE_SPEED broadcast it
 * copies the upSpeed and downSpeed string extras into the activity's fields, then sends message
 * 801 to the activity's messageHandler.
 */
package com.lorvitro.familybandpublic.accelerate.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Message;

class SpeedChangeReceiver extends BroadcastReceiver {
	final AcceleratingActivity activity;

	SpeedChangeReceiver(final AcceleratingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		if (intent.getAction().equals("BEFORE_CHANGE_SPEED")) {
			Message m = this.activity.messageHandler
					.obtainMessage(801);
			// Both fields are set before sendMessage, so code handling 801 already sees the new
			// values. Either field is null if its extra is absent.
			this.activity.maxUpSpeed = intent.getStringExtra("upSpeed");
			this.activity.maxDownSpeed = intent.getStringExtra("downSpeed");
			this.activity.messageHandler.sendMessage(m);
		}
	}
}
