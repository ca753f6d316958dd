/*
 * Handles the reply to a PostRequestTask. Whatever the outcome, it first asks the task's handler
 * to close the loading dialog with message 301, then shows a toast. Only a JSON reply whose "code"
 * is 200 reaches the caller: a message with the task's messageWhat, the parsed object in obj and
 * 200 in arg1. Other codes, failures and unparsable replies produce only a toast.
 */
package com.lorvitro.familybandpublic.common;

import android.os.Message;
import android.util.Log;
import android.widget.Toast;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import org.json.JSONObject;

class PostCallback extends RequestCallBack<String> {
    final PostRequestTask task;

    PostCallback(PostRequestTask task) {
        this.task = task;
    }

    @Override
    public void onStart() {
        Log.d("zzz","this.getRequestUrl():"+getRequestUrl());
    }

    @Override
    public void onLoading(long total, long current, boolean isUploading) {

    }

    @Override
    public void onFailure(HttpException error, String msg) {
        task.handler.sendMessage(MessageFactory.createMessage(301, null));
        Log.d("zzz",error.toString());
        Log.d("zzz",error.getMessage());
        Log.d("zzz",""+error.getExceptionCode());
        // An exception code of 0 is shown as a timeout; any other code gets a general retry
        // message.
        if (error.getExceptionCode() == 0){
            Toast.makeText(task.context,"您的请求已超时，请稍后重试~",Toast.LENGTH_LONG).show();
        }else {
            Toast.makeText(task.context,"您的请求开了个小差，请稍后重试",Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        Log.d("zzz","responseInfo.result:" + responseInfo.result);
        task.handler.sendMessage(MessageFactory.createMessage(301, null));
        try {
            // Non-JSON text or a missing "code" or "message" key throws here and falls into the
            // generic toast below.
            JSONObject jo = new JSONObject(responseInfo.result);
            if (200 == jo.getInt("code")){
                Toast.makeText(task.context,jo.getString("message"),Toast.LENGTH_SHORT).show();
                //回到主线程
                Message msg = task.handler.obtainMessage(task.messageWhat);
                msg.obj = jo;
                msg.arg1 = 200;
                task.handler.sendMessage(msg);
            }else {
                Toast.makeText(task.context, jo.getString("message"), Toast.LENGTH_LONG).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(task.context,"您的请求开了个小差，请稍后重试",Toast.LENGTH_LONG).show();
        }
    }
}
