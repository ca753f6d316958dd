/*
 * Broadcast receiver that turns Wi-Fi, connectivity and account broadcasts into numbered messages
 * (101, 102, 103) on the activity's messageHandler, so the activity reacts on its handler thread
 * rather than here. It reads the activity's connectivityManager, wifiManager and webMode fields
 * directly, and the activity must set these before registering it. webMode is both read and
 * cleared here, so the activity has to set it again before another account broadcast can post 103.
 */
package com.lorvitro.familybandpublic.diagnosis.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Message;

class WifiStateReceiver extends BroadcastReceiver {
    final WifiConnectActivity activity;

    WifiStateReceiver(WifiConnectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Computed before the action is checked, so the Wi-Fi network info is queried on every
        // broadcast, account ones included.
        boolean isConnected = activity.connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI).isConnectedOrConnecting();
        Message msg;
        // For a Wi-Fi state change, 101 is posted only when Wi-Fi is now enabled; a broadcast for
        // Wi-Fi being turned off posts nothing.
        if (intent.getAction().equals(WifiManager.WIFI_STATE_CHANGED_ACTION)) {
            if (activity.wifiManager.isWifiEnabled()) {
                msg = activity.messageHandler.obtainMessage(101);
                activity.messageHandler.sendMessage(msg);
            }
        } else if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
            NetworkInfo networkInfo = activity.connectivityManager.getActiveNetworkInfo();
            // 102 needs both the Wi-Fi network connected or connecting and some active network; a
            // connectivity change with no active network posts nothing.
            if (isConnected && networkInfo != null) {
                msg = activity.messageHandler.obtainMessage(102);
                activity.messageHandler.sendMessage(msg);
            }
        } else if (activity.webMode) {
            // Account state broadcasts: no associated account, account associated, logged out
            if ("NO_ASSOCIATED_ACCOUNT".equals(intent.getAction()) || "ASSOCIATED_ACCOUNT".equals(intent.getAction())|| "LOGOUT_CHANGED_ACTION".equals(intent.getAction())) {
                msg = activity.messageHandler.obtainMessage(103);
                activity.messageHandler.sendMessage(msg);
                // Cleared only here, so other broadcasts (login, Wi-Fi network state) leave it
                // set, and only the first account broadcast after webMode is set posts 103.
                activity.webMode = false;
            }
        }
    }
}
