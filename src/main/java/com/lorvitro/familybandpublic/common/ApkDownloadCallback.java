/*
 * Receives the xUtils events for one APK download started by ApkDownloadTask. The start URL and
 * byte progress go to the debug log. On success the saved file's path goes to
 * ApkUpdater.showUpdateNotification; a failure posts no notification.
 */
package com.lorvitro.familybandpublic.common;

import android.util.Log;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.io.File;

class ApkDownloadCallback extends RequestCallBack<File> {
	
	final ApkDownloadTask task;
	
	ApkDownloadCallback(ApkDownloadTask task) {
		
		this.task = task;
	}
	
	@Override
	public void onStart() {
		
		Log.d("zzz", getRequestUrl());
	}

	@Override
	public void onFailure(HttpException error, String msg) {

	}

	@Override
	public void onSuccess(ResponseInfo<File> responseInfo) {
		
		Log.d("zzz", "下载好的文件："+responseInfo.result.getPath());
		
		// Uses the path of the file actually written, taken from the result, together with the
		// context kept by the task.
		ApkUpdater.showUpdateNotification(task.context, responseInfo.result.getPath());
	}

	@Override
	public void onLoading(long total, long current, boolean isUploading) {
		
		Log.d("zzz", "totla:" + total+"     " + "current:" + current);
	}
}
