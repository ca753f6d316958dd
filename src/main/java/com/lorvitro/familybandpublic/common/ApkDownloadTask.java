/*
 * Runnable that performs one APK download for ApkUpdater.checkUpdate. It builds an xUtils client
 * with a 15000 ms timeout, applies the app's SSL setup, saves the file as saveDir/fileName and
 * reports to ApkDownloadCallback.
 */
package com.lorvitro.familybandpublic.common;

import android.content.Context;

import com.lidroid.xutils.HttpUtils;

final class ApkDownloadTask implements Runnable {
	
	final Context context;
	final String url;
	final String saveDir;
	final String fileName;

	ApkDownloadTask(Context context, String url, String saveDir, String fileName) {
		
		this.context = context;
		this.url = url;
		this.saveDir = saveDir;
		this.fileName = fileName;
	}

	@Override
	public void run() {
		
		HttpUtils http = new HttpUtils(15000);
		RequestUtils.configureSsl(http, context);
		http.download(url, saveDir+"/"+fileName, true, true, new ApkDownloadCallback(this));
	}
}
