/*
 * Opens the accelerate screen when tapped and then finishes the phone-check screen, so pressing
 * back there does not return to it.
 */
package com.lorvitro.familybandpublic.login.activity;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.lorvitro.familybandpublic.accelerate.activity.AccelerateActivity;

class AccelerateClickListener implements OnClickListener {

	final login_check_telphone activity;

	AccelerateClickListener(login_check_telphone activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		intent.setClass(activity, AccelerateActivity.class);
		activity.startActivity(intent);
		activity.finish();
	}
}
