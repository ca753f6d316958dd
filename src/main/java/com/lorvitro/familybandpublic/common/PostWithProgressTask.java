/*
 * Same POST as PostDataTask, framed by progress messages. Before building the request it sends 302
 * with a loading text to the handler. PostWithProgressCallback sends 301 when the request ends,
 * then the result on success or a toast on failure.
 */
package com.lorvitro.familybandpublic.common;

import android.content.Context;
import android.os.Handler;
import android.util.Log;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;

import java.util.Map;
import java.util.Set;

final class PostWithProgressTask implements Runnable {
	
	final Handler handler;
	final Map params;
	final Context context;
	final String pathSuffix;
	final int messageWhat;
	
	PostWithProgressTask(Handler handler, Map params, Context context, String pathSuffix, int messageWhat) {
		
		this.handler = handler;
		this.params = params;
		this.context = context;
		this.pathSuffix = pathSuffix;
		this.messageWhat = messageWhat;
	}
	
	@Override
	public void run() {

        // Sent before anything here can fail, so the handler receives 302 even when building the
        // parameters throws.
        handler.sendMessage(MessageFactory.createMessage(302, "数据请求中..."));
        
		RequestParams requestParams = new RequestParams();
		try {
			// A failing entry or device-info call stops the building of parameters but not the
			// request, which is still sent below.
			Set<Map.Entry<String, String>> entryset = params.entrySet();
			for(Map.Entry<String, String> entry : entryset) {
				
				requestParams.addBodyParameter(entry.getKey(), entry.getValue());
				Log.d("zzz", entry.getKey() + ":" + entry.getValue());
			}
			
			requestParams.addBodyParameter("equipmentData", RequestUtils.getDeviceInfoJson(context));
			
			Log.d("zzz", "equipmentData:"+RequestUtils.getDeviceInfoJson(context));
			
		}
		catch(Exception e) {
			
			e.printStackTrace();
		}
		
		HttpUtils http = new HttpUtils(35000);
		RequestUtils.configureSsl(http, context);
        http.configTimeout(35000);
        http.configCurrentHttpCacheExpiry(35000L);
        http.send(HttpMethod.POST, "https://www.service.example:8037/broadband" + pathSuffix, requestParams, new PostWithProgressCallback(this));
	}
}
