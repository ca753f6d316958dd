package com.lorvitro.familybandpublic.common;

import android.os.Message;
import android.util.Log;
import android.widget.Toast;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

class PostWithProgressCallback extends RequestCallBack<String> {
	
	final PostWithProgressTask outer;
	
	PostWithProgressCallback(PostWithProgressTask outer) {
		this.outer = outer;
	}
	
	@Override
	public void onStart() {
		
		Log.d("zzz", "this.getRequestUrl():" + getRequestUrl());
	}

	@Override
	public void onFailure(HttpException error, String msg) {
        
		outer.handler.sendMessage(MessageFactory.createMessage(301, null));

		Log.d("zzz", error.toString());
		Log.d("zzz", error.getMessage());
		Log.d("zzz", error.getExceptionCode()+"");
		
		if (error.getExceptionCode() == 0) {
			
            Toast.makeText(outer.context, "您的手机网络不太顺畅喔~", Toast.LENGTH_LONG).show();
        }
		else {
			
            Toast.makeText(outer.context, "您的请求开了个小差，请稍后重试", Toast.LENGTH_LONG).show();
        }
	}

	@Override
	public void onLoading(long total, long current, boolean isUploading) {

	}
	
	@Override
	public void onSuccess(ResponseInfo<String> responseInfo) {

		Log.d("zzz", "responseInfo.result:" + responseInfo.result);
		
		outer.handler.sendMessage(MessageFactory.createMessage(301, null));
		
		Message message = outer.handler.obtainMessage(outer.messageWhat);
		message.obj = responseInfo.result;
		message.arg1 = 200;
		
		outer.handler.sendMessage(message);
	}
}
