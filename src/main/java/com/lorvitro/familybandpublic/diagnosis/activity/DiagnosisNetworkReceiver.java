package com.lorvitro.familybandpublic.diagnosis.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Message;

/**
 * 监听网络状态的广播接收器
 * 
 */
class DiagnosisNetworkReceiver extends BroadcastReceiver {
	final DiagnosisActivity activity;

	DiagnosisNetworkReceiver(DiagnosisActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		// Only CONNECTIVITY_ACTION is handled. Message 102 is sent each time WiFi is connected or
		// connecting and an active network exists, so it can repeat. The sticky copy delivered on
		// registration is skipped, since onCreate has already started the check for that state.
		if (action.equals(ConnectivityManager.CONNECTIVITY_ACTION) && !isInitialStickyBroadcast()) {
			boolean wifiConnected = activity.connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI).isConnectedOrConnecting();
			NetworkInfo info = activity.connectivityManager.getActiveNetworkInfo();
			if (wifiConnected && info != null) {
				Message msg = activity.messageHandler.obtainMessage(102);
				activity.messageHandler.sendMessage(msg);
			}
		}
	}
}
