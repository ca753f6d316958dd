/*
 * Settings screen that restores stored choices from the "familybandpublic" preferences: a reminder
 * time of 30, 60, 90 or 120 and two reminder switches. One of four time views is highlighted to
 * match "accelerateTime", and each switch is set from its stored flag before its listener is
 * attached. The click and change listeners are separate classes, each built with this activity.
 * onPause and onResume bracket the analytics page timing.
 */
package com.lorvitro.familybandpublic.fitting.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorvitro.familybandpublic.R;
import com.lorvitro.familybandpublic.base.BaseActivity;
import com.lorvitro.familybandpublic.view.switchbutton.SwitchButton;
import com.umeng.analytics.MobclickAgent;

public class FittingActivity extends BaseActivity {
	private TextView titleView;
	private LinearLayout backLayout;
	private RelativeLayout cacheLayout;

	SharedPreferences prefs;

	private SwitchButton accelerateRemindSwitch;
	private SwitchButton informationRemindSwitch;

	TextView time30View;
	TextView time60View;
	TextView time90View;
	TextView time120View;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fitting);

		titleView = (TextView) findViewById(R.id.common_title);
		titleView.setText("设置");
		prefs = getSharedPreferences("familybandpublic", Context.MODE_PRIVATE);

		time30View = (TextView) findViewById(R.id.fitting_settings_accelerate_time1);
		time60View = (TextView) findViewById(R.id.fitting_settings_accelerate_time2);
		time90View = (TextView) findViewById(R.id.fitting_settings_accelerate_time3);
		time120View = (TextView) findViewById(R.id.fitting_settings_accelerate_time4);
		// Each time view gets its own listener instance.
		time30View.setOnClickListener(new AccelerateTimeListener(this));
		time60View.setOnClickListener(new AccelerateTimeListener(this));
		time90View.setOnClickListener(new AccelerateTimeListener(this));
		time120View.setOnClickListener(new AccelerateTimeListener(this));
		// Defaults to 30; a stored value other than the four options highlights no view.
		int accelerateTime = prefs.getInt("accelerateTime", 30);
		switch (accelerateTime) {
		case 30:
			time30View.setBackgroundResource(R.drawable.corner_cell_middle);
			break;
		case 60:
			time60View.setBackgroundResource(R.drawable.corner_cell_middle);
			break;
		case 90:
			time90View.setBackgroundResource(R.drawable.corner_cell_middle);
			break;
		case 120:
			time120View.setBackgroundResource(R.drawable.corner_cell_middle);
			break;
		default:
			break;
		}

		backLayout = (LinearLayout) findViewById(R.id.common_main_leftLayout);
		backLayout.setOnClickListener(new FittingBackListener(this));

		accelerateRemindSwitch = (SwitchButton) findViewById(R.id.fitting_settings_accelerate_remind_switch);
		informationRemindSwitch = (SwitchButton) findViewById(R.id.fitting_settings_information_remind_switch);

		// Read under the key exactly as spelled here, so any code writing it must match; both
		// switches default to on.
		accelerateRemindSwitch.setChecked(prefs.getBoolean("accereateRemind",
				true));
		informationRemindSwitch.setChecked(prefs.getBoolean(
				"informationRemind", true));

		// The listeners are attached after setChecked, so restoring the stored state cannot
		// trigger them.
		accelerateRemindSwitch
				.setOnCheckedChangeListener(new AccelerateRemindListener(this));
		informationRemindSwitch
				.setOnCheckedChangeListener(new InformationRemindListener(this));

		cacheLayout = (RelativeLayout) findViewById(R.id.fitting_settings_layout_cache);
		cacheLayout
				.setOnClickListener(new OpenAboutListener(this));
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("设置界面");
		MobclickAgent.onPause(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("设置界面");
		MobclickAgent.onResume(this);
	}
}
