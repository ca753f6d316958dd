/*
 * Opens a fixed web page in a browser from the diagnosis activity. It runs on its own thread, so
 * the one-second sleep does not block the caller.
 */
package com.lorvitro.familybandpublic.diagnosis.activity;

import android.content.Intent;
import android.net.Uri;

/**
 * 浏览器打开进行Portal认证任务
 * 
 */
class DiagnosisBrowserOpenTask implements Runnable {
	DiagnosisBrowserOpenTask(DiagnosisHttpCallback httpCallback) {
		super();
		this.httpCallback = httpCallback;
	}

	final DiagnosisHttpCallback httpCallback;

	@Override
	public void run() {
		try {
			Thread.sleep(1000);
			Uri uri = Uri.parse("http://www.baidu.com");
			Intent intent = new Intent(Intent.ACTION_VIEW, uri);
			httpCallback.activity.startActivity(intent);
		} catch (InterruptedException e) {
			// If the sleep is interrupted, the browser is not opened.
			e.printStackTrace();
		}
	}
}
