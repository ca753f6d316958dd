/*
 * Shows the casual sub-layout and reports it to MobclickAgent. The page starts on resume and ends
 * on pause, each paired with the matching session call.
 */
package com.lorvitro.familybandpublic.casual.activity;

import android.app.Activity;
import android.os.Bundle;

import com.lorvitro.familybandpublic.R;
import com.umeng.analytics.MobclickAgent;

public class CasualActivity extends Activity{
	
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_casual_sub);
	}
	
	/**
	 * The page ends before the session pauses, the reverse of onResume's order, so page events
	 * nest inside session events.
	 */
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("SplashScreen");
		MobclickAgent.onPause(this);
	}
	
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("SplashScreen");
		MobclickAgent.onResume(this);
	}
}
