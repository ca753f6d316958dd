/*
 * Handles clicks on FittingActivity's four accelerate-time buttons. The clicked view's id picks
 * 30, 60, 90 or 120, which is committed to the activity's preferences as accelerateTime. All four
 * views are then redrawn so that only the chosen one has the select background. Every click is
 * first reported to Umeng analytics, including one from a view whose id matches no case; such a
 * click then changes nothing.
 */
package com.lorvitro.familybandpublic.fitting.activity;

import android.view.View;

import com.lorvitro.familybandpublic.R;
import com.umeng.analytics.MobclickAgent;

class AccelerateTimeListener implements View.OnClickListener {

	final FittingActivity activity;

	AccelerateTimeListener(FittingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// The event is logged before the switch, so it counts every click routed here, not only
		// the clicks that change the setting.
		MobclickAgent.onEvent(activity,
				"changeDefaultAccerateTime");
		// Each case stores the value first and then sets all four backgrounds. The highlight
		// therefore never depends on what was highlighted before, and adding a fifth option means
		// editing every case.
		switch (v.getId()) {
		case R.id.fitting_settings_accelerate_time1:
			activity.prefs.edit().putInt("accelerateTime", 30).commit();
			activity.time30View.setBackgroundResource(
					R.drawable.accelerate_time_bt_choose_select);
			activity.time60View.setBackgroundResource(
					R.drawable.accelerate_time_bt_choose_default);
			activity.time90View.setBackgroundResource(
					R.drawable.accelerate_time_bt_choose_default);
			activity.time120View.setBackgroundResource(
					R.drawable.accelerate_time_bt_choose_default);
			break;
		case R.id.fitting_settings_accelerate_time2:
			activity.prefs.edit().putInt("accelerateTime", 60).commit();
			activity.time30View.setBackgroundResource(
					R.drawable.accelerate_time_bt_choose_default);
			activity.time60View.setBackgroundResource(
					R.drawable.accelerate_time_bt_choose_select);
			activity.time90View.setBackgroundResource(
					R.drawable.accelerate_time_bt_choose_default);
			activity.time120View.setBackgroundResource(
					R.drawable.accelerate_time_bt_choose_default);
			break;
		case R.id.fitting_settings_accelerate_time3:
			activity.prefs.edit().putInt("accelerateTime", 90).commit();
			activity.time30View.setBackgroundResource(
					R.drawable.accelerate_time_bt_choose_default);
			activity.time60View.setBackgroundResource(
					R.drawable.accelerate_time_bt_choose_default);
			activity.time90View.setBackgroundResource(
					R.drawable.accelerate_time_bt_choose_select);
			activity.time120View.setBackgroundResource(
					R.drawable.accelerate_time_bt_choose_default);
			break;
		case R.id.fitting_settings_accelerate_time4:
			activity.prefs.edit().putInt("accelerateTime", 120).commit();
			activity.time30View.setBackgroundResource(
					R.drawable.accelerate_time_bt_choose_default);
			activity.time60View.setBackgroundResource(
					R.drawable.accelerate_time_bt_choose_default);
			activity.time90View.setBackgroundResource(
					R.drawable.accelerate_time_bt_choose_default);
			activity.time120View.setBackgroundResource(
					R.drawable.accelerate_time_bt_choose_select);
			break;
		}

	}

}
