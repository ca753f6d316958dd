package com.lorvitro.familybandpublic.diagnosis.activity;

import android.net.ConnectivityManager;
import android.os.Message;

/**
 * 网络连接检查任务， 包括检查网络开关状态，网络可用性
 * 
 */
class DiagnosisNetworkCheckTask implements Runnable {
	final DiagnosisActivity activity;

	DiagnosisNetworkCheckTask(DiagnosisActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void run() {
		try {
			Thread.sleep(2000);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		if (activity.wifiManager.isWifiEnabled()) {
			// what=4 with obj 0 reports WiFi on. obj 1 follows when WiFi is connected and an active
			// network exists, then the DNS check runs. Otherwise obj 3 follows.
			Message message = activity.messageHandler.obtainMessage(4);
			message.obj = 0;
			activity.messageHandler.sendMessage(message);
			
			if (activity.connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI).isConnectedOrConnecting()
					&& activity.connectivityManager.getActiveNetworkInfo()!= null) {
				Message connectedMessage = activity.messageHandler.obtainMessage(4);
				connectedMessage.obj = 1;
				activity.messageHandler.sendMessage(connectedMessage);
				// 联网检测
				activity.checkDnsServers();
			} else {
				// NET NOT AVIABLE
				Message unavailableMessage = activity.messageHandler.obtainMessage(4);
				unavailableMessage.obj = 3;
				activity.messageHandler.sendMessage(unavailableMessage);
			}

		} else {
			// WiFi disabled
			Message message = activity.messageHandler.obtainMessage(3);
			// WiFi off is reported alone as what=3, obj -1.
			message.obj = -1;
			activity.messageHandler.sendMessage(message);
		}
	}
}
