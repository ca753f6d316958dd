/*
 * Runnable that sends one form POST to the fixed broadband base URL plus pathSuffix. Every map
 * entry becomes a body parameter, and an equipmentData field from RequestUtils.getDeviceInfoJson
 * is added. PostDataCallback delivers the outcome to handler as messageWhat.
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

final class PostDataTask implements Runnable {
	
	final Map params;
	final Context context;
	final String pathSuffix;
	final Handler handler;
	final int messageWhat;
	
	PostDataTask(Map params, Context context, String pathSuffix, Handler handler, int messageWhat) {
		
		this.params = params;
		this.context = context;
		this.pathSuffix = pathSuffix;
		this.handler = handler;
		this.messageWhat = messageWhat;
	}
	
	@Override
	public void run() {    
		
		RequestParams requestParams = new RequestParams();
		try {
			// The raw Map is read as String pairs. A non-String entry, or an exception from
			// getDeviceInfoJson, stops the adding of parameters, but the POST below still goes out
			// with those added so far.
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
		
		// The values are in milliseconds, so 35000 is 35 seconds. The cache expiry uses the same
		// figure.
		HttpUtils http = new HttpUtils(35000);
		RequestUtils.configureSsl(http, context);
        http.configTimeout(35000);
        http.configCurrentHttpCacheExpiry(35000L);
        // pathSuffix is appended as it is, so it needs its leading slash: /login gives
        // .../broadband/login.
        http.send(HttpMethod.POST, "https://www.service.example:8037/broadband" + pathSuffix, requestParams, new PostDataCallback(this));
	}
}
