/*
 * Turns the result of a PostDataTask POST into exactly one message for the task's handler, always
 * with the task's messageWhat. Success sends arg1 200 with the response body as obj. Failure sends
 * arg1 400 with no obj.
 */
package com.lorvitro.familybandpublic.common;

import android.os.Message;
import android.util.Log;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

class PostDataCallback extends RequestCallBack<String> {
	
	final PostDataTask task;
	
	PostDataCallback(PostDataTask task) {
		this.task = task;
	}
	
	@Override
	public void onStart() {
		
		Log.d("zzz", "this.getRequestUrl():" + getRequestUrl());
	}
	
	@Override
	public void onFailure(HttpException error, String msg) {
        
		Log.d("zzz", "msg:" + msg);

		Message message = task.handler.obtainMessage(task.messageWhat);
		// 400 is a fixed marker for every failure, not the server's status code; the failure text
		// goes only to the log.
		message.arg1 = 400;
		
		task.handler.sendMessage(message);
	}
	
	@Override
	public void onLoading(long total, long current, boolean isUploading) {

	}
	
	@Override
	public void onSuccess(ResponseInfo<String> responseInfo) {

		Log.d("zzz", "responseInfo.result:" + responseInfo.result);
		
		Message message = task.handler.obtainMessage(task.messageWhat);
		message.obj = responseInfo.result;
		message.arg1 = 200;
		
		task.handler.sendMessage(message);
	}
}
