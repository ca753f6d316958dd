/*
 * Moves from WifiConnectActivity to AccelerateActivity on click, finishing the current screen so
 * that back does not return to it. Both the skip text and the accelerate layout use it.
 */
package com.lorvitro.familybandpublic.diagnosis.activity;

import android.content.Intent;
import android.view.View;

import com.lorvitro.familybandpublic.accelerate.activity.AccelerateActivity;

class WifiConnectAccelerateListener implements View.OnClickListener {
	final WifiConnectActivity activity;

	WifiConnectAccelerateListener(WifiConnectActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		
		Intent intent=new Intent();
		intent.setClass(activity, AccelerateActivity.class);
		activity.startActivity(intent);
		activity.finish();
	}
}
