/*
 * Keeps Umeng push delivery and the informationRemind preference in step with a compound button:
 * checking it enables push, and unchecking it disables push.
 */
package com.lorvitro.familybandpublic.fitting.activity;

import android.widget.CompoundButton;

import com.umeng.message.PushAgent;

class InformationRemindListener implements CompoundButton.OnCheckedChangeListener {

	final FittingActivity activity;

	InformationRemindListener(FittingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		PushAgent mPushAgent = PushAgent.getInstance(activity.getApplication());
		// Turning on stores the flag before enabling push; turning off disables push before
		// storing the flag.
		if (isChecked) {
			activity.prefs.edit().putBoolean("informationRemind", true)
					.commit();
			mPushAgent.enable();
		} else {
			mPushAgent.disable();
			activity.prefs.edit().putBoolean("informationRemind", false)
					.commit();
		}
	}
}
