/*
 * Click listener for the Wi-Fi button. It starts a looping frame animation on the icon, flips the
 * Wi-Fi enabled state, and schedules message 1 on the fragment's handler to check the outcome.
 */
package com.lorvitro.familybandpublic.diagnosis.fragment;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.net.wifi.WifiManager;
import android.view.View;

import com.lorvitro.familybandpublic.R;

class WifiToggleListener implements View.OnClickListener {
    final WifiConnectFragment fragment;

    WifiToggleListener(WifiConnectFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // The animation list is set as the background and the image is cleared so the frames show;
        // the cast below requires wifi_anim_list to be an animation-list.
        fragment.wifiIcon.setBackgroundResource(R.anim.wifi_anim_list);
        fragment.wifiIcon.setImageDrawable(null);
        AnimationDrawable animationDrawable = (AnimationDrawable) fragment.wifiIcon.getBackground();
        animationDrawable.setOneShot(false);
        // Stopping first restarts the animation from its first frame when an earlier click left it
        // running; it keeps looping until the handler removes the background.
        if (animationDrawable.isRunning()) {
            animationDrawable.stop();
        }
        animationDrawable.start();
        WifiManager wifiManager = (WifiManager) fragment.getActivity()
                .getSystemService(Context.WIFI_SERVICE);
        System.out.println("--------------------:"
                + wifiManager.isWifiEnabled());
        // Flips the current state. The change completes asynchronously, so message 1 checks the
        // outcome 5 s later.
        if (wifiManager.isWifiEnabled()) {
            wifiManager.setWifiEnabled(false);
        } else {
            wifiManager.setWifiEnabled(true);
        }
        // Each click posts its own message, so several clicks within 5 s queue several checks.
        fragment.handler.sendEmptyMessageDelayed(1, 5000);
    }
}
