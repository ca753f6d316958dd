package com.lorvitro.familybandpublic.common;

import android.content.Context;
import android.os.Handler;
import android.util.Log;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;

import java.util.Iterator;
import java.util.Map;

final class PostRequestTask implements Runnable {
    final Handler handler;
    final Map params;
    final Context context;
    final String path;
    final int requestCode;

    PostRequestTask(Handler handler, Map params, Context context, String path, int requestCode) {
        this.handler = handler;
        this.params = params;
        this.context = context;
        this.path = path;
        this.requestCode = requestCode;
    }

    @Override
    public void run() {
        handler.sendMessage(MessageFactory.createMessage(302, "数据请求中..."));
        RequestParams ajaxParams = new RequestParams();
        try {
            Iterator it = params.entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry entry = (Map.Entry) it.next();
                ajaxParams.addBodyParameter((String) entry.getKey(), (String) entry.getValue());
                Log.d("zzz", (String) entry.getKey() + ":" + (String) entry.getValue());
            }
            ajaxParams.addBodyParameter("equipmentData", RequestUtils.getDeviceInfoJson(context));
            Log.d("zzz", "equipmentData:" + RequestUtils.getDeviceInfoJson(context));
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        HttpUtils h = new HttpUtils(35000);
        RequestUtils.configureSsl(h, context);
        h.configTimeout(35000);
        h.configCurrentHttpCacheExpiry(35000L);
        h.send(HttpMethod.POST, "https://www.service-host.example:8037/broadband" + path, ajaxParams, new PostCallback(this));

    }
}
