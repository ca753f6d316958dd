/*
 * Holds the home activity so onReceive can write straight into its package-private text views;
 * that activity registers this receiver in onCreate and removes it in onDestroy.
 */
package com.lorvitro.familybandpublic.accelerate.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Shows the speeds from an AFTER_CHANGE_SPEED broadcast, sent when the accelerating screen is
 * left, in the home screen's download and upload texts.
 */
class AfterSpeedChangeReceiver extends BroadcastReceiver {
	final AccelerateActivity activity;

	AfterSpeedChangeReceiver(final AccelerateActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		// Extras are read only for this action; a missing extra yields null.
		if (intent.getAction().equals("AFTER_CHANGE_SPEED")) {
			this.activity.downloadSpeedText.setText(intent.getStringExtra("after_download_speed"));
			this.activity.uploadSpeedText.setText(intent.getStringExtra("after_upload_speed"));
		}
	}
}
