/*
 * Handles clicks on AboutActivity's protocol entry once the network check passes. A user with a
 * saved phone number opens INeedFeedBackActivity and is logged to analytics; otherwise a toast
 * shows and phone verification opens. Other ids do nothing.
 */
package com.lorvitro.familybandpublic.fitting.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.lorvitro.familybandpublic.R;
import com.lorvitro.familybandpublic.application.MyApplication;
import com.lorvitro.familybandpublic.feedback.activity.INeedFeedBackActivity;
import com.lorvitro.familybandpublic.login.activity.login_check_telphone;
import com.umeng.analytics.MobclickAgent;

class FeedbackClickListener implements View.OnClickListener {

	final AboutActivity activity;

	FeedbackClickListener(AboutActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		switch (v.getId()) {
		case R.id.about_settings_layout_protocol:
			// ensureNetwork(1) gates the whole branch; when it returns false, nothing opens.
			if (activity.ensureNetwork(1)) {
				String telphone = activity.prefs.getString("telphone", "验证手机号");
				// A saved value equal to the getString default counts the same as having no phone
				// number.
				if (telphone.equals("验证手机号")) {
					Toast.makeText(activity, "请关联宽带后，再操作",
							Toast.LENGTH_LONG).show();
					((MyApplication) activity.getApplication()).setUserInfo("shits");
					intent.setClass(activity,login_check_telphone.class);
					activity.startActivity(intent);
				} else {
					intent.setClass(activity, INeedFeedBackActivity.class);
					activity.startActivity(intent);
					MobclickAgent.onEvent(activity, "feedBack");
				}
			}
			break;

		default:
			break;
		}

	}

}
