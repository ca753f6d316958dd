/*
 * Receives the result of an xUtils file download and opens the file through an intent that the
 * owning FileDownloadListener builds and starts from its activity. Start, progress and failure are
 * only logged.
 */
package com.lorvitro.familybandpublic.fitting.activity;

import android.content.Intent;
import android.util.Log;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.io.File;

class ApkDownloadCallback extends RequestCallBack<File> {

	final FileDownloadListener listener;

	final File file;

	ApkDownloadCallback(FileDownloadListener listener, File file) {
		this.listener = listener;
		this.file = file;
	}

	@Override
	public void onStart() {
		Log.d("zzz", getRequestUrl());
	}

	@Override
	public void onSuccess(ResponseInfo<File> responseInfo) {
		Log.d("zzz", "下载好的文件：" + responseInfo.result.getPath());
		// Opens the file given to the constructor, not the path logged from responseInfo.
		Intent intent = listener.getOpenFileIntent(file);
		listener.activity.startActivity(intent);
	}

	@Override
	public void onFailure(HttpException error, String msg) {
		Log.d("zzz", "msg:" + msg);
		// A failure whose message equals this exact text is handled like success and opens the
		// same file; any other failure is only logged.
		if ("maybe the file has downloaded completely".equals(msg)) {
			Intent intent = listener.getOpenFileIntent(file);
			listener.activity.startActivity(intent);
		}
	}

	@Override
	public void onLoading(long total, long current, boolean isUploading) {
		Log.d("zzz", "totla:" + total + "     current:" + current);
	}

}
