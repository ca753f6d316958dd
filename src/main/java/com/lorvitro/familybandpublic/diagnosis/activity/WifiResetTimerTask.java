/*
 * Timer task that, when its Timer fires it, resets the static WifiConnectActivity.exitPressed flag
 * to false on the timer's own thread.
 */
package com.lorvitro.familybandpublic.diagnosis.activity;

import java.util.TimerTask;

class WifiResetTimerTask extends TimerTask {
    final WifiConnectActivity activity;

    WifiResetTimerTask(WifiConnectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        WifiConnectActivity.exitPressed = false;
    }
}
