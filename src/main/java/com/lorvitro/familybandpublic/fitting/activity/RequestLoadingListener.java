/*
 * Handles the refresh button by showing a waiting toast and then posting message 1 to
 * Personal_InformationActivity's handler, which starts the diagnosis request.
 */
package com.lorvitro.familybandpublic.fitting.activity;

import android.os.Message;
import android.view.View;
import android.widget.Toast;

class RequestLoadingListener implements View.OnClickListener {

	final Personal_InformationActivity activity;

	RequestLoadingListener(Personal_InformationActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Toast.makeText(activity, "正在加载，请耐心等待！", Toast.LENGTH_LONG).show();
		Message msg = activity.messageHandler.obtainMessage(1);
		activity.messageHandler.sendMessage(msg);
	}

}
