/*
 * Gates the accelerate button on stored state: without a login it routes to the phone check
 * screen, and without a linked broadband account to the account screen with gotoFlag set to check.
 * With a stored bandwidth of 20 or more it only warns. Otherwise it logs an analytics event and
 * asks the activity for the remaining time.
 */
package com.lorvitro.familybandpublic.accelerate.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Toast;

import com.lorvitro.familybandpublic.associated_account.activity.login_associated_account;
import com.lorvitro.familybandpublic.login.activity.login_check_telphone;
import com.umeng.analytics.MobclickAgent;

class AccelerateClickListener implements View.OnClickListener {
	final AccelerateActivity activity;

	AccelerateClickListener(AccelerateActivity activity) {
	  this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		SharedPreferences userInfo = activity.getSharedPreferences("familybandpublic", Context.MODE_PRIVATE);

		// A missing key defaults to "0", so an absent key and a stored "0" both count as not
		// logged in; login is checked before account linking.
		if ("0".equals(userInfo.getString("telphone", "0"))) {
			Toast.makeText(activity, "请验证登录后，再加速", Toast.LENGTH_LONG).show();
			Intent intent = new Intent();
			intent.setClass(activity, login_check_telphone.class);
			activity.startActivity(intent);
		} else if ("0".equals(userInfo.getString("account", "0"))) {
			Toast.makeText(activity, "请关联宽带后，再加速", Toast.LENGTH_LONG).show();
			Intent intent = new Intent();
			intent.putExtra("gotoFlag", "check");
			intent.setClass(activity, login_associated_account.class);
			activity.startActivity(intent);
		} else if (userInfo.getInt("broadBandSize", 0) >= 20) {
			Toast.makeText(activity,
					"该宽带带宽已经超过20M，不能再提速了", Toast.LENGTH_LONG).show();
		} else {
			MobclickAgent.onEvent(activity, "acceleare");
			// 加速所用窗口的处理
			activity.requestLeftTime();
		}
	}
}
