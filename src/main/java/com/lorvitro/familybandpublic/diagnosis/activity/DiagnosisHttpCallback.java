/*
 * Receives the result of a diagnosis HTTP request for DiagnosisActivity. On success it starts
 * DiagnosisDnsResolveTask on a new thread. On failure it sends a what 3 message: obj 3 plus a
 * delayed browser launch when the error message names ClientProtocolException, and obj 2 for any
 * other error.
 */
package com.lorvitro.familybandpublic.diagnosis.activity;

import android.os.Message;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

/**
 * 诊断回调类
 * 
 */
class DiagnosisHttpCallback extends RequestCallBack<String> {
	final DiagnosisActivity activity;

	DiagnosisHttpCallback(DiagnosisActivity activity) {
		super();
		this.activity = activity;
	}

	/**
	 * Start and progress events are ignored; only the final success or failure drives the
	 * diagnosis.
	 */
	@Override
	public void onStart() {
	}

	@Override
	public void onLoading(long total, long current, boolean isUploading) {
	}

	@Override
	public void onFailure(HttpException error, String errMsg) {
		if ("org.apache.http.client.ClientProtocolException".equals(errMsg)) {
			// The browser task sleeps on its own thread, so the handler message below is sent
			// without waiting for it.
			new Thread(new DiagnosisBrowserOpenTask(this)).start();
			Message msg = activity.messageHandler.obtainMessage(3);
			msg.obj = 3;
			activity.messageHandler.sendMessage(msg);
		} else {
			// OTHER EXCEPTION
			Message msg = activity.messageHandler.obtainMessage(3);
			msg.obj = 2;
			activity.messageHandler.sendMessage(msg);
		}
	}

	@Override
	public void onSuccess(ResponseInfo<String> responseInfo) {
		new Thread(new DiagnosisDnsResolveTask(this)).start();
	}
}
