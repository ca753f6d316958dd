/*
 * Resolves a fixed host name on a background thread and reports the outcome to DiagnosisActivity's
 * messageHandler as what 4 messages, with obj 2 or obj 5.
 */
package com.lorvitro.familybandpublic.diagnosis.activity;

import android.os.Message;
import android.util.Log;

import java.net.InetAddress;
import java.net.UnknownHostException;

/**
 * DNS解析任务
 * 
 */
class DiagnosisDnsResolveTask implements Runnable {
	DiagnosisDnsResolveTask(DiagnosisHttpCallback httpCallback) {
		super();
		this.httpCallback = httpCallback;
	}

	final DiagnosisHttpCallback httpCallback;

	@Override
	public void run() {
		try {
			InetAddress[] inetAddresses = InetAddress.getAllByName("www.portal.example");
			// One message is sent per resolved address. A host with two addresses therefore yields
			// two messages: obj 2 for each address equal to the fixed IP, and obj 5 for any other
			// address.
			for (InetAddress inetAddress : inetAddresses) {
				String ip = inetAddress.getHostAddress();
				Log.d("zzz", "ip:" + ip);
				if("203.0.113.10".equals(ip)) {
					// DNS ERROR
					Message msg = httpCallback.activity.messageHandler.obtainMessage(4);
					msg.obj = 2;
					httpCallback.activity.messageHandler.sendMessage(msg);
				} else {
					Message msg=httpCallback.activity.messageHandler.obtainMessage(4);
					msg.obj = 5;
					httpCallback.activity.messageHandler.sendMessage(msg);
				}
			}
		} catch (UnknownHostException e) {
			// A failed lookup is reported the same way as a match on the fixed address, with obj
			// 2.
			e.printStackTrace();
			Message msg = httpCallback.activity.messageHandler.obtainMessage(4);
			msg.obj = 2;
			httpCallback.activity.messageHandler.sendMessage(msg);
		}
	}
}
