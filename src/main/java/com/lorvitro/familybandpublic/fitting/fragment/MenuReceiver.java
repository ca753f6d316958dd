/*
 * Receives login and account broadcasts for LeftmenuFragment and turns them into header updates.
 * Four of the actions become messages 101 to 104 on the fragment's messageHandler, matching the
 * cases in its handleMessage. Logout also hides the unread badge directly and logs a "logout"
 * event, and the unread-count broadcast updates the badge directly.
 */
package com.lorvitro.familybandpublic.fitting.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Message;
import android.view.View;

import com.umeng.analytics.MobclickAgent;

class MenuReceiver extends BroadcastReceiver {

    final LeftmenuFragment menuFragment;

    MenuReceiver(LeftmenuFragment menuFragment) {
        this.menuFragment = menuFragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Switches on the action string; any action not listed falls through to the default and is
        // ignored.
        switch (intent.getAction()) {
            case "LOGOUT_CHANGED_ACTION":
                Message logout = menuFragment.messageHandler.obtainMessage(101);
                menuFragment.messageHandler.sendMessage(logout);
                menuFragment.unreadText.setVisibility(View.GONE);
                MobclickAgent.onEvent(menuFragment.getActivity(), "logout");
                break;

            case "LOGIN_ACTION":
                Message login = menuFragment.messageHandler.obtainMessage(102);
                menuFragment.messageHandler.sendMessage(login);
                break;

            case "ASSOCIATED_ACCOUNT":
                Message associatedAccount = menuFragment.messageHandler.obtainMessage(103);
                menuFragment.messageHandler.sendMessage(associatedAccount);
                break;

            case "NO_ASSOCIATED_ACCOUNT":
                Message noAssociatedAccount = menuFragment.messageHandler.obtainMessage(104);
                menuFragment.messageHandler.sendMessage(noAssociatedAccount);
                break;

            case "CHANGE_INFORMATION":
                // The "unReadInformation" extra is shown as the badge text unless it equals "0",
                // which hides the badge.
                if (!intent.getStringExtra("unReadInformation").equals("0")) {
                    menuFragment.unreadText.setVisibility(View.VISIBLE);
                    menuFragment.unreadText.setText(intent.getStringExtra("unReadInformation"));
                } else
                    menuFragment.unreadText.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }
}
