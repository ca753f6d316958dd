/*
 * Reads the before-acceleration speeds and remaining seconds from its intent extras. It then
 * starts a countdown that re-posts what 2 to itself every second, and runs a fresh speed test
 * whose worker threads post back to handleMessage. The download result (what 8) starts the upload
 * phase on the main thread, and the upload result (what 6) is saved under after_download_speed and
 * after_upload_speed. SpeedChangeReceiver listens for BEFORE_CHANGE_SPEED while this screen lives,
 * and what 801 redraws the before speeds. What 1 restarts acceleration and the countdown.
 */
package com.lorvitro.familybandpublic.accelerate.activity;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.TrafficStats;
import android.os.Bundle;
import android.os.Message;
import android.widget.TextView;

import com.lidroid.xutils.http.HttpHandler;
import com.lorvitro.familybandpublic.R;
import com.lorvitro.familybandpublic.base.BaseFragmentActivity;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.text.DecimalFormat;
import java.util.List;

/**
 * Accelerating screen: countdown of the remaining time, the before-acceleration speed (from the
 * home screen), and one more speed test after acceleration (download what 7 / 8, upload
 * what 5 / 6). On Back, BroadcastSpeedClickListener broadcasts the after-acceleration speed.
 */
public class AcceleratingActivity extends BaseFragmentActivity {
	SharedPreferences prefs;
	/**
	 * Before-acceleration speed texts shown by showBeforeSpeeds; they start as the intent extras.
	 */
	String maxUpSpeed;
	String maxDownSpeed;
	/**
	 * Seconds left; each what 2 tick lowers it by one until it reaches 0.
	 */
	private int remainingSeconds;
	private SpeedChangeReceiver speedReceiver;
	private TextView statusText;
	private TextView remainingText;
	private TextView beforeDownText;
	private TextView beforeUpText;
	private TextView afterDownText;
	private TextView afterUpText;

	// Speed test
	volatile boolean testFinished = false;
	boolean speedTesting = false;
	DecimalFormat speedFormat = new DecimalFormat("#.0");
	long rxSampleBytes;
	long rxBytesBefore;
	long txSampleBytes;
	long txBytesBefore;
	/** Peak bytes per second in the current test phase */
	long peakBytes;
	String downloadSpeedResult;
	String uploadSpeedResult;
	List<File> cachedFiles;
	HttpHandler<String> speedTask;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_accelerating);
		prefs = getSharedPreferences("familybandpublic", Context.MODE_PRIVATE);
		// Drop the speeds from the last acceleration; they are written again when this test ends
		prefs.edit().remove("after_download_speed").remove("after_upload_speed").commit();
		Intent intent = getIntent();
		maxUpSpeed = intent.getStringExtra("maxUpSpeed");
		maxDownSpeed = intent.getStringExtra("maxDownSpeed");
		// A missing extra gives 0, so the first tick shows 0:00 and marks acceleration as ended at
		// once.
		remainingSeconds = intent.getIntExtra("accerateRemindTime", 0);
		bindViews();
		statusText.setText(intent.getBooleanExtra("isAccerate", false) ? "加速进行中" : "加速已开启");
		showBeforeSpeeds();
		speedReceiver = new SpeedChangeReceiver(this);
		registerReceiver(speedReceiver, new IntentFilter("BEFORE_CHANGE_SPEED"));
		// The first tick is immediate; each tick schedules the next.
		messageHandler.sendEmptyMessage(2);
		startSpeedTest();
	}

	private void bindViews() {
		findViewById(R.id.accelerating_back).setOnClickListener(new BroadcastSpeedClickListener(this));
		findViewById(R.id.close_accelerate_button).setOnClickListener(new ActionClickListener(this));
		statusText = (TextView) findViewById(R.id.accelerating_status);
		remainingText = (TextView) findViewById(R.id.timer_textview);
		beforeDownText = (TextView) findViewById(R.id.before_download_speed);
		beforeUpText = (TextView) findViewById(R.id.before_upload_speed);
		afterDownText = (TextView) findViewById(R.id.after_download_speed);
		afterUpText = (TextView) findViewById(R.id.after_upload_speed);
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	public void onDestroy() {
		unregisterReceiver(speedReceiver);
		// Removes pending ticks so the countdown stops with the screen.
		messageHandler.removeMessages(2);
		testFinished = true;
		super.onDestroy();
	}

	private void showBeforeSpeeds() {
		beforeDownText.setText(maxDownSpeed);
		beforeUpText.setText(maxUpSpeed);
	}

	private void startSpeedTest() {
		speedTesting = true;
		testFinished = false;
		peakBytes = 0;
		downloadSpeedResult = "0.0";
		uploadSpeedResult = "0.0";
		rxBytesBefore = TrafficStats.getTotalRxBytes();
		new Thread(new AcceleratingRxTask(this)).start();
		new Thread(new AcceleratingDownloadTask(this)).start();
	}

	@Override
	public boolean handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		case 1: // Acceleration dialog confirmed: accelerate again for the set duration
			if (msg.arg1 == 1) {
				// Example: with the default 30 minutes this is 1800 seconds, shown as 30:00 on the
				// next tick.
				remainingSeconds = prefs.getInt("accelerateTime", 30) * 60;
				prefs.edit().putLong("accerateTime", System.currentTimeMillis()).commit();
				statusText.setText("加速已开启");
				// Removing pending ticks first keeps a single countdown chain; two chains would
				// each decrement, counting down twice a second.
				messageHandler.removeMessages(2);
				messageHandler.sendEmptyMessage(2);
			}
			break;
		case 2: // Countdown, once a second
			// Example: 125 seconds shows 2:05.
			remainingText.setText(String.format("%d:%02d", remainingSeconds / 60, remainingSeconds % 60));
			if (remainingSeconds > 0) {
				remainingSeconds--;
				messageHandler.sendEmptyMessageDelayed(2, 1000);
			} else {
				statusText.setText("加速已结束");
			}
			break;
		case 7: // Download sample
			afterDownText.setText(downloadSpeedResult);
			break;
		case 8: // Download done: restart the peak, start the upload
			afterDownText.setText(downloadSpeedResult);
			speedTesting = true;
			peakBytes = 0;
			txBytesBefore = TrafficStats.getTotalTxBytes();
			// Reuses the home screen's 4 MB cache-file helper; this runs on the main thread.
			cachedFiles = AccelerateActivity.uploadFiles(this);
			new Thread(new AcceleratingUploadTask(this)).start();
			new Thread(new AcceleratingTxTask(this)).start();
			break;
		case 5: // Upload sample
			afterUpText.setText(uploadSpeedResult);
			break;
		case 6: // Upload done
			speedTesting = false;
			if (speedTask != null) {
				speedTask.cancel();
			}
			afterUpText.setText(uploadSpeedResult);
			// These keys hold the result until the next onCreate removes them.
			prefs.edit().putString("after_download_speed", downloadSpeedResult)
					.putString("after_upload_speed", uploadSpeedResult).commit();
			break;
		case 801: // Home screen finished its test: update the before-acceleration speed
			showBeforeSpeeds();
			break;
		}
		return false;
	}
}
