/*
 * Sends one form-encoded POST to the broadband service on a worker thread and reports back through
 * the caller's Handler. run first posts message 302 to show a loading dialog. It then copies every
 * params entry into the body, together with an equipmentData JSON string describing the device. It
 * configures the client with the bundled certificate and 35-second limits, and passes the reply to
 * PostCallback, which closes the dialog.
 */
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
    final int messageWhat;

    PostRequestTask(Handler handler, Map params, Context context, String path, int messageWhat) {
        this.handler = handler;
        this.params = params;
        this.context = context;
        this.path = path;
        this.messageWhat = messageWhat;
    }

    @Override
    public void run() {
        handler.sendMessage(MessageFactory.createMessage(302, "数据请求中..."));
        RequestParams requestParams = new RequestParams();
        try {
            Iterator it = params.entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry entry = (Map.Entry) it.next();
                // Keys and values must be Strings. Any other type throws ClassCastException and
                // the catch below ends the copy, so later entries and equipmentData are left out.
                requestParams.addBodyParameter((String) entry.getKey(), (String) entry.getValue());
                Log.d("zzz", (String) entry.getKey() + ":" + (String) entry.getValue());
            }
            requestParams.addBodyParameter("equipmentData", RequestUtils.getDeviceInfoJson(context));
            Log.d("zzz", "equipmentData:" + RequestUtils.getDeviceInfoJson(context));
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        HttpUtils http = new HttpUtils(35000);
        // The SSL factory is set before send so that this request uses it.
        RequestUtils.configureSsl(http, context);
        http.configTimeout(35000);
        http.configCurrentHttpCacheExpiry(35000L);
        // path is appended as-is, so "/login" gives ".../broadband/login".
        http.send(HttpMethod.POST, "https://www.service-host.example:8037/broadband" + path, requestParams, new PostCallback(this));

    }
}
