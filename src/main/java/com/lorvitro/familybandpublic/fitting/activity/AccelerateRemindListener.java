/*
 * Persists the checked state of a compound button to the owning FittingActivity's preferences
 * under the accereateRemind key, with a synchronous commit on every toggle.
 */
package com.lorvitro.familybandpublic.fitting.activity;

import android.widget.CompoundButton;

class AccelerateRemindListener implements CompoundButton.OnCheckedChangeListener {

	final FittingActivity activity;

	AccelerateRemindListener(FittingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		activity.prefs.edit().putBoolean("accereateRemind", isChecked).commit();
	}
}
