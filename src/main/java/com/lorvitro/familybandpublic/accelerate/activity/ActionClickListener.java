/*
 * Reacts only to the close-accelerate button on the accelerating screen: it shows the accelerate
 * dialog bound to the activity's handler and logs an analytics event, and other view ids are
 * ignored.
 */
package com.lorvitro.familybandpublic.accelerate.activity;

import android.view.View;

import com.lorvitro.familybandpublic.R;
import com.lorvitro.familybandpublic.common.DialogHelper;
import com.umeng.analytics.MobclickAgent;

class ActionClickListener implements View.OnClickListener {
	final AcceleratingActivity activity;

	ActionClickListener(AcceleratingActivity activity) {
	  this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.close_accelerate_button:
			DialogHelper.showAccelerateDialog(activity, activity.messageHandler, "",
					1, 0, null,1);
			MobclickAgent.onEvent(activity, "acceleare");
			break;
		default:
			break;
		}
	}
}
