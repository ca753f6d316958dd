package com.lorvitro.familybandpublic.common;

import android.content.Context;
import android.os.Handler;
import android.util.Log;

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
        com.a.a.c.f ajaxParams = new com.a.a.c.f();
        try {
            Iterator it = params.entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry entry = (Map.Entry) it.next();
                ajaxParams.a((String) entry.getKey(), (String) entry.getValue());
                Log.d("zzz", (String) entry.getKey() + ":" + (String) entry.getValue());
            }
            ajaxParams.a("equipmentData", RequestUtils.getDeviceInfoJson(context));
            Log.d("zzz", "equipmentData:" + RequestUtils.getDeviceInfoJson(context));
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        com.a.a.a_2 h = new com.a.a.a_2(35000);
        RequestUtils.configureSsl(h, context);
        h.a(35000);
        h.a(35000L);
        h.a(com.a.a.c.b.d.POST, "https://www.service-host.example:8037/broadband" + path, ajaxParams, new PostCallback(this));

    }
}
