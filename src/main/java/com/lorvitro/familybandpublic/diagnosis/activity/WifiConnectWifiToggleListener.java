/*
 * Shows a looping waiting animation on WifiConnectActivity's WiFi icon and turns WiFi on if it is
 * off.
 */
package com.lorvitro.familybandpublic.diagnosis.activity;

import android.graphics.drawable.AnimationDrawable;
import android.view.View;

import com.lorvitro.familybandpublic.R;

class WifiConnectWifiToggleListener implements View.OnClickListener {
	final WifiConnectActivity activity;

	WifiConnectWifiToggleListener(WifiConnectActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.wifiAnimView.setBackgroundResource(R.anim.waiting);
		activity.wifiAnimView.setImageDrawable(null);
		// getBackground returns the drawable just set from R.anim.waiting, which is used here as
		// an AnimationDrawable.
		AnimationDrawable animationDrawable = (AnimationDrawable) activity.wifiAnimView.getBackground();
		animationDrawable.setOneShot(false);
		
		// Stopping a running animation first makes start begin again from the first frame when the
		// button is clicked repeatedly.
		if(animationDrawable.isRunning()){
			animationDrawable.stop();
		}
		animationDrawable.start();
		
		if (!activity.wifiManager.isWifiEnabled()) {
			activity.wifiManager.setWifiEnabled(true);
		}
	}
}
