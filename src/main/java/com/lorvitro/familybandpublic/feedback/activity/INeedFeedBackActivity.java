/*
 * Menu screen that lists the feedback categories from the feedback_feedback_options array. Tapping
 * an item opens FeedbackActivity through the adapter's row listeners, and the back header finishes
 * the screen. Analytics page tracking is paired between onResume and onPause.
 */
package com.lorvitro.familybandpublic.feedback.activity;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.lorvitro.familybandpublic.R;
import com.lorvitro.familybandpublic.base.BaseActivity;
import com.umeng.analytics.MobclickAgent;

public class INeedFeedBackActivity extends BaseActivity {
	private LinearLayout backLayout;
	private TextView titleText;
	private ListView listView;
	String options[];

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_i_need_feedback);
		titleText = (TextView) findViewById(R.id.menuTitle);

		titleText.setText("我要吐槽");
		listView = (ListView) findViewById(R.id.listView);
		// Filled before the adapter is created, so the array is already present when the adapter
		// receives this activity.
		options = getResources().getStringArray(
				R.array.feedback_feedback_options);
		listView.setAdapter(new FeedbackOptionAdapter(
				this, this));
		backLayout = (LinearLayout) findViewById(R.id.backHome);
		backLayout.setOnClickListener(new BackClickListener(this));
	}


	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("吐槽");
		MobclickAgent.onPause(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("吐槽");
		MobclickAgent.onResume(this);
	}
}
