package com.lorvitro.familybandpublic.fitting.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Message;

/**
 * Reacts to the two actions registered by Personal_InformationActivity.
 */
class AccountChangeReceiver extends BroadcastReceiver {

	final Personal_InformationActivity activity;

	AccountChangeReceiver(Personal_InformationActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		if (intent.getAction().equals("CHANGE_ACCOUNT")) {
			// Fields update straight from extras. Message 300 then brings back the refresh button
			// for the new account.
			Message msg = activity.messageHandler.obtainMessage(300);
			// 更新界面信息
			activity.showAccountInfo(intent.getStringExtra("account"), intent
					.getStringExtra("address"), intent
					.getStringExtra("telphone"), intent
					.getStringExtra("lastDate"), intent
					.getStringExtra("bandSize"));
			activity.messageHandler.sendMessage(msg);
		}
		// Both actions are tested independently; one intent only ever matches one of them.
		// With every account deleted the screen has nothing left to show, so it closes.
		if (intent.getAction().equals("DELETE_All_ACCOUNT")) {
			activity.finish();
		}
	}

}
