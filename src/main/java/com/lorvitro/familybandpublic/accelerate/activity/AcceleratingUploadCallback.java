/*
 * Callback for the upload sent by AcceleratingUploadTask; its four overrides have empty bodies, so
 * progress, success and failure change nothing in the activity.
 */
package com.lorvitro.familybandpublic.accelerate.activity;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

class AcceleratingUploadCallback extends RequestCallBack<String> {
	final AcceleratingUploadTask task;

	AcceleratingUploadCallback(AcceleratingUploadTask task) {
		this.task = task;
	}

	@Override
	public void onLoading(long total, long current, boolean isUploading) {
	}


	@Override
	public void onStart() {
	}
	@Override
	public void onSuccess(ResponseInfo<String> t) {
	}
	@Override
	public void onFailure(HttpException error, String msg) {
	}
}
