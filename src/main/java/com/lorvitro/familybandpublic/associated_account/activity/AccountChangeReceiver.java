/*
 * Relays account list changes to the list screen. A broadcast whose action is DELETE_ACCOUNT or
 * ADD_ACCOUNT becomes message 400 on the owner's handler, so the reaction happens in that handler.
 */
package com.lorvitro.familybandpublic.associated_account.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Message;

/**
 * 广播接收器，接收删除账号和添加新账号发送的广播
 */
class AccountChangeReceiver extends BroadcastReceiver {

    final associated_account_list owner;

    AccountChangeReceiver(associated_account_list owner) {
        this.owner = owner;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getAction().equals("DELETE_ACCOUNT") || intent.getAction().equals("ADD_ACCOUNT")) {
            Message msg = owner.messageHandler.obtainMessage(400);
            owner.messageHandler.sendMessage(msg);
        }
    }
}
