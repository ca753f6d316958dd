/*
 * Handler that finishes the Wi-Fi toggle started by WifiToggleListener. Message 1, posted 5 s
 * after the toggle, checks whether Wi-Fi is connected or connecting. If it is, the fragment in
 * content_frame is replaced with an AccelerateFragment that gets the same drawer. If not, the icon
 * animation is stopped and the toggle button is swapped for the diagnosis button. Any other
 * message is ignored.
 */
package com.lorvitro.familybandpublic.diagnosis.fragment;

import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.lorvitro.familybandpublic.R;
import com.lorvitro.familybandpublic.accelerate.fragment.AccelerateFragment;

class WifiConnectHandler extends Handler {
    final WifiConnectFragment fragment;

    WifiConnectHandler(WifiConnectFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                // Needs the fragment attached, because getActivity() supplies both the service and
                // the fragment manager; a screen closed before the delay ends is left alone.
                if (fragment.getActivity() == null)
                    break;
                // Queried again at handling time rather than at click time, so the result reflects
                // the Wi-Fi state after the 5 s wait.
                ConnectivityManager cm = (ConnectivityManager) fragment.getActivity()
                        .getSystemService(Context.CONNECTIVITY_SERVICE);
                boolean isWifiConnected = cm.getNetworkInfo(
                        ConnectivityManager.TYPE_WIFI).isConnectedOrConnecting();
                if (isWifiConnected) {
                    FragmentManager manager = fragment.getActivity()
                            .getFragmentManager();
                    FragmentTransaction transaction = manager.beginTransaction();
                    // AccelerateFragment receives this fragment's drawerLayout through its own
                    // factory, since that field is the only source of the drawer.
                    transaction.replace(R.id.content_frame,
                            AccelerateFragment
                                    .newInstance(
                                            fragment.drawerLayout));
                    // The screen may have been left in the background during the delay.
                    transaction.commitAllowingStateLoss();
                }else{
                    // The background holds WifiToggleListener's frame animation, so it is removed
                    // before the closed image is set, leaving only the static icon.
                    fragment.wifiIcon.clearAnimation();//先清除动画
                    fragment.wifiIcon.setBackground(null);
                    fragment.wifiIcon.setImageResource(R.drawable.wifi_close);
                    // From here the screen offers only the diagnosis route; nothing in these
                    // classes makes the toggle button visible again.
                    fragment.wifiButton.setVisibility(View.GONE);
                    fragment.diagnosisButton.setVisibility(View.VISIBLE);
                }
                break;
            default:
                break;
        }
    }
}
