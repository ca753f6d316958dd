/*
 * Builds Handler messages that open or close a loading dialog: 301 closes it, and 302 shows one
 * with the given text, marked cancelable.
 */
package com.lorvitro.familybandpublic.common;

import android.os.Bundle;
import android.os.Message;

public class MessageFactory {
    // 301: 关闭对话框, 302: 显示对话框
    public static Message createMessage(int messageType, String content){
        // Any other type yields an empty message whose what stays 0.
        Message message = new Message();
        Bundle bundle = new Bundle();
        if (messageType == 301){
            message.what = 301;
        }else if (messageType == 302){
            message.what = 302;
            bundle.putString("content", content);
            bundle.putBoolean("canclable", true);
            message.setData(bundle);
        }else if (messageType == 301){
            message.what = 302;
            bundle.putString("content", content);
            bundle.putBoolean("canclable", false);
            message.setData(bundle);
        }
        // Messages here are created fresh rather than taken from the shared pool.
        return message;
    }
}
