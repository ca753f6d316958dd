/*
 * On click, removes account, telphone and userhId from the activity's preferences, each with its
 * own synchronous commit. It then broadcasts LOGOUT_CHANGED_ACTION for any registered receivers
 * and finishes the screen.
 */
package com.lorvitro.familybandpublic.fitting.activity;

import android.content.Intent;
import android.view.View;

class LogoutClickListener implements View.OnClickListener {

	final Personal_InformationActivity activity;

	LogoutClickListener(Personal_InformationActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.preferences.edit().remove("account").commit();
		activity.preferences.edit().remove("telphone").commit();
		activity.preferences.edit().remove("userhId").commit();

		Intent intent = new Intent();
		intent.setAction("LOGOUT_CHANGED_ACTION");
		activity.sendBroadcast(intent);
		activity.finish();

	}

}
