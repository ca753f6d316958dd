/*
 * Binds the home views, registers for AFTER_CHANGE_SPEED, probes the internet and, for a verified
 * phone number, starts the login service. Worker tasks created here post messages back to
 * handleMessage through the inherited messageHandler, so every view update runs on the main thread
 * while the tasks read and write this activity's package-private fields. A test runs in a fixed
 * order: what 11 with arg1 1 resets the flags and starts the download phase, what 8 starts the
 * upload phase, and what 6 publishes the result as a BEFORE_CHANGE_SPEED broadcast.
 * requestLeftTime reads the saved acceleration start from preferences before startRocket plays the
 * launch.
 */
package com.lorvitro.familybandpublic.accelerate.activity;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.net.NetworkInfo;
import android.net.TrafficStats;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.HttpHandler;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;
import com.lorvitro.familybandpublic.R;
import com.lorvitro.familybandpublic.anim.PivotRotateAnimation;
import com.lorvitro.familybandpublic.base.BaseFragmentActivity;
import com.lorvitro.familybandpublic.login.service.LocalLoginService;
import com.lorvitro.familybandpublic.view.DrawImageView;
import com.lorvitro.familybandpublic.view.SlidingMenu;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Timer;

/**
 * Home screen: speed dial, network probe (switches to the WebView when a web login is needed),
 * the one-tap acceleration rocket animation, and the left sliding menu.
 * The speed test downloads for 5 seconds (what 7 / 8), then uploads for 5 seconds (what 5 / 6).
 */
public class AccelerateActivity extends BaseFragmentActivity {
	/**
	 * Static flag: while true, one more Back press exits; FlagResetTimerTask clears it after 2
	 * seconds.
	 */
	static boolean exitPending = false;

	/**
	 * The app's private "familybandpublic" preferences, also used by the accelerating screen; they
	 * hold telphone, accelerateTime (minutes) and accerateTime (start time in milliseconds).
	 */
	SharedPreferences preferences;
	SlidingMenu slidingMenu;
	SwipeRefreshLayout swipeRefresh;
	WebView webView;
	View shareLayout;
	View closeImage;
	View closeText;
	TextView statusText;
	TextView testingText;
	TextView downloadSpeedText;
	TextView uploadSpeedText;
	DrawImageView dialView;
	private ImageView pointerImage;
	ImageView rocketImage;
	ImageView cloudImageLeft;
	ImageView cloudImageRight;
	View loadingView;

	// Speed test
	DecimalFormat speedFormat = new DecimalFormat("#.0");
	NetworkInfo activeNetworkInfo;
	/**
	 * True while a phase is measuring; each phase sets it at its start and only what 6 clears it.
	 */
	boolean testing = false;
	boolean downloadFinished = false;
	boolean uploadFinished = false;
	boolean networkChanged = false;
	long rxBytesTotal;
	/**
	 * Received-byte total taken from TrafficStats when the download phase starts, before its
	 * sampling thread runs.
	 */
	long rxBytesBefore;
	long txBytesTotal;
	long txBytesBefore;
	long peakBytes;
	/**
	 * Result texts, reset to "0.0" when a test starts and shown by what 8 and what 6.
	 */
	String downSpeed;
	String upSpeed;
	float downloadDegree;
	float uploadDegree;
	/**
	 * Replaced with a fresh one-file list each time the upload phase starts.
	 */
	List<File> fileList = new ArrayList<File>();
	/**
	 * Cancelled when the upload phase ends, if a task was set.
	 */
	HttpHandler<String> speedTask;
	private AfterSpeedChangeReceiver speedReceiver;

	// Acceleration
	boolean saveSpeedEnabled = true;
	/**
	 * Last finished result, copied from downSpeed and upSpeed only while saveSpeedEnabled is true;
	 * it holds the placeholder text until the first test ends.
	 */
	String savedDownSpeed = "未知";
	String savedUpSpeed = "未知";
	/**
	 * Set by requestLeftTime: true when a saved start lies within the configured duration.
	 */
	boolean accelerating = false;
	String accelerateRemaining;
	/**
	 * Time the remaining seconds are counted from: the saved start while accelerating, otherwise
	 * the current time.
	 */
	long lastUpdateTime;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_accelerate);
		preferences = getSharedPreferences("familybandpublic", Context.MODE_PRIVATE);
		bindViews();
		speedReceiver = new AfterSpeedChangeReceiver(this);
		// Registered here and unregistered first thing in onDestroy, so the receiver stops before
		// the views it writes to go away.
		registerReceiver(speedReceiver, new IntentFilter("AFTER_CHANGE_SPEED"));
		startInternetCheck();
		// MyApplication sets login to fail on every start; once the phone number is verified, sign in
		// automatically here
		if (!"验证手机号".equals(preferences.getString("telphone", "验证手机号"))) {
			startService(new Intent(this, LocalLoginService.class));
		}
	}

	private void bindViews() {
		slidingMenu = (SlidingMenu) findViewById(R.id.slidingMenu);
		findViewById(R.id.imageView9).setOnClickListener(new InvokeClickListener(this));
		shareLayout = findViewById(R.id.share_layout);
		closeImage = findViewById(R.id.imageView7);
		closeText = findViewById(R.id.textView27);
		swipeRefresh = (SwipeRefreshLayout) findViewById(R.id.id_swipe_ly);
		swipeRefresh.setOnRefreshListener(new SpeedTestRefreshListener(this));
		webView = (WebView) findViewById(R.id.webView);
		dialView = (DrawImageView) findViewById(R.id.test_speed_chassis_imageView);
		// The two-argument constructor does not read the color attribute, so the arc color is set here
		dialView.setRoundProgressColor(Color.rgb(5, 213, 252));
		dialView.setRoundanglefrom(136.5f);
		pointerImage = (ImageView) findViewById(R.id.pointer_imageView);
		// Must come after dialView and pointerImage are bound, since rotatePointer reads the
		// dial's current arc angle and animates the pointer; -43.5 is the zero-speed angle from
		// speedToDegree.
		rotatePointer(-43.5f);
		statusText = (TextView) findViewById(R.id.network_textView);
		testingText = (TextView) findViewById(R.id.textView_prompt_message);
		downloadSpeedText = (TextView) findViewById(R.id.textView_downLoad_speed);
		uploadSpeedText = (TextView) findViewById(R.id.textview_upload_speed);
		findViewById(R.id.button_reTest).setOnClickListener(new StartTestClickListener(this));
		findViewById(R.id.button_accelerate).setOnClickListener(new AccelerateClickListener(this));
		rocketImage = (ImageView) findViewById(R.id.fly_rocket);
		cloudImageLeft = (ImageView) findViewById(R.id.cloud);
		cloudImageRight = (ImageView) findViewById(R.id.cloud_line);
		loadingView = findViewById(R.id.accelerating_text);
	}

	@Override
	public void onResume() {
		super.onResume();
		// LeftmenuFragment handles page statistics; only the activity time is reported here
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
		super.onDestroy();
	}

	/**
	 * Requests Baidu to check internet access; WebFallbackCallback handles the result.
	 */
	private void startInternetCheck() {
		HttpUtils http = new HttpUtils();
		http.configCurrentHttpCacheExpiry(10 * 1000L);
		http.send(HttpMethod.GET, "http://www.baidu.com", new WebFallbackCallback(this));
	}

	/**
	 * Download phase: records the starting received bytes, resets the peak, samples once a second.
	 */
	void startSpeedTest() {
		testing = true;
		peakBytes = 0;
		downSpeed = "0.0";
		upSpeed = "0.0";
		// The baseline is taken on the calling thread before the sampling thread starts, so the
		// first sample counts only bytes received after this point.
		rxBytesBefore = TrafficStats.getTotalRxBytes();
		new Thread(new RxSpeedTask(this)).start();
	}

	void startDownloadTest() {
		// Runs the download on its own thread; callers start sampling first, as what 11 does, so
		// the baseline is already set.
		new Thread(new SpeedDownloadTask(this)).start();
	}

	/**
	 * Upload phase: restarts the peak, otherwise an upload speed is only recorded if it beats the
	 * download peak.
	 */
	private void startUploadTest() {
		testing = true;
		peakBytes = 0;
		txBytesBefore = TrafficStats.getTotalTxBytes();
		// Called from handleMessage, so the 4 MB file is written on the main thread before the
		// upload thread starts.
		fileList = uploadFiles(this);
		new Thread(new UploadTask(this)).start();
		new Thread(new TxSpeedTask(this)).start();
	}

	/**
	 * Cache file for the upload test: 4 MB of blank content.
	 */
	static List<File> uploadFiles(Context context) {
		// The same file name every time, so each test overwrites the earlier file instead of
		// adding one.
		File file = new File(context.getCacheDir(), "speedtest.dat");
		try {
			RandomAccessFile out = new RandomAccessFile(file, "rw");
			// 4 * 1024 * 1024 = 4,194,304 bytes; setLength extends or truncates the file to
			// exactly that size.
			out.setLength(4 * 1024 * 1024);
			out.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		List<File> files = new ArrayList<File>();
		files.add(file);
		return files;
	}

	/**
	 * Converts a speed (kbit/s) to a pointer angle on a log scale: 0 is -43.5°, 100 Mbit/s and
	 * above is 223.5°.
	 */
	float speedToDegree(double kbitPerSec) {
		// Dividing by 1024 gives Mbit/s, and the base-10 log over two decades maps that onto 0..1:
		// for 10,240 kbit/s, log10(1 + 10) / 2 ≈ 0.52, so the angle is -43.5 + 267 * 0.52 ≈ 95.5°.
		// Negative input is clamped to 0 (angle -43.5°), and from 101,376 kbit/s the fraction
		// reaches 1 and the angle stays at 223.5°.
		double fraction = Math.log10(1 + Math.max(0, kbitPerSec) / 1024) / 2;
		return (float) (-43.5 + 267 * Math.min(1, fraction));
	}

	/**
	 * Rotates the pointer from its current angle to degree; RoundangleListener makes the arc follow.
	 */
	private void rotatePointer(float degree) {
		// Starting from the arc's current end angle less 43.5 makes each rotation continue from
		// where the dial was left; the pivot is the pointer image's right edge at half its height.
		PivotRotateAnimation animation = new PivotRotateAnimation(
				dialView.getRoundangleto() - 43.5f, degree,
				Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f);
		animation.setDuration(800);
		// Keeps the pointer at the end angle after the 800 ms animation instead of letting it snap
		// back.
		animation.setFillAfter(true);
		animation.setListener(new RoundangleListener(this));
		pointerImage.startAnimation(animation);
	}

	/**
	 * Computes the remaining seconds from the locally saved acceleration start time (accerateTime) and
	 * duration (accelerateTime, in minutes), then launches the rocket.
	 */
	void requestLeftTime() {
		long now = System.currentTimeMillis();
		// Default duration 30 minutes = 1,800,000 ms; the two keys differ: accelerateTime holds
		// minutes and accerateTime holds the start in milliseconds.
		long duration = preferences.getInt("accelerateTime", 30) * 60 * 1000L;
		long started = preferences.getLong("accerateTime", 0);
		// A stored start of 0 means none was saved. Example: a start 10 minutes ago with a
		// 30-minute duration gives (started + 1,800,000 - now) / 1000 = 1200 seconds; with no
		// running acceleration, lastUpdateTime is now and the result is the full 1800.
		accelerating = started > 0 && now - started < duration;
		lastUpdateTime = accelerating ? started : now;
		accelerateRemaining = String.valueOf((lastUpdateTime + duration - now) / 1000);
		Log.d("zzz", "accelerateRemaining:" + accelerateRemaining);
		startRocket();
	}

	/**
	 * Rocket launch: sound, the rocket's frame animation and the climb animation; at the end
	 * StartAnimationListener opens the acceleration screen. The clouds fade out into "accelerating".
	 */
	private void startRocket() {
		loadingView.setVisibility(View.GONE);
		rocketImage.setVisibility(View.VISIBLE);
		cloudImageLeft.setVisibility(View.VISIBLE);
		cloudImageRight.setVisibility(View.VISIBLE);
		// The rocket's background must be an AnimationDrawable, or this cast fails.
		AnimationDrawable rocket = (AnimationDrawable) rocketImage.getBackground();
		rocket.start();
		// Not started here; it is handed to StartAnimationListener, and ViewAnimationListener
		// receives its events.
		AlphaAnimation fade = new AlphaAnimation(1f, 0f);
		fade.setDuration(500);
		fade.setAnimationListener(new ViewAnimationListener(this));
		// Moves the rocket up by ten times its own height over 1.5 s; fillAfter keeps it at the
		// end position.
		TranslateAnimation fly = new TranslateAnimation(
				Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
				Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, -10f);
		fly.setDuration(1500);
		fly.setFillAfter(true);
		fly.setAnimationListener(new StartAnimationListener(this,
				MediaPlayer.create(this, R.raw.rocket_launch), rocket, fade));
		rocketImage.startAnimation(fly);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode != KeyEvent.KEYCODE_BACK) {
			return super.onKeyDown(keyCode, event);
		}
		// The first press opens a 2-second window; exitPending is static, so it is shared across
		// instances and cleared from the Timer's thread.
		if (!exitPending) {
			exitPending = true;
			Toast.makeText(this, "再按一次退出移动家庭宽带", Toast.LENGTH_SHORT).show();
			new Timer().schedule(new FlagResetTimerTask(this), 2000);
		} else {
			finish();
			// Ends the whole process after finish, not just this screen.
			System.exit(0);
		}
		return false;
	}

	@SuppressWarnings("unchecked")
	@Override
	public boolean handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		case 4: // Network probe succeeded
			statusText.setText("网络连接正常");
			break;
		case 7: // Download sample
		case 5: // Upload sample
			// msg.obj must be a Map with a String under cur_speed and a Float under cur_degree;
			// what 7 writes the download text, what 5 the upload text.
			Map<String, Object> sample = (Map<String, Object>) msg.obj;
			(msg.what == 7 ? downloadSpeedText : uploadSpeedText)
					.setText((String) sample.get("cur_speed"));
			// Each sample animates the pointer from the dial's current angle toward the sample's
			// angle.
			rotatePointer((Float) sample.get("cur_degree"));
			break;
		case 8: // Download done, start the upload
			downloadSpeedText.setText(downSpeed);
			// The upload phase starts only once the download phase reports done, so the phases run
			// one after the other.
			startUploadTest();
			break;
		case 6: // Upload done
			testing = false;
			uploadFinished = true;
			if (speedTask != null) {
				speedTask.cancel();
			}
			downloadSpeedText.setText(downSpeed);
			uploadSpeedText.setText(upSpeed);
			statusText.setText("测速完成");
			testingText.setText("下拉或点击重新测速");
			// When saving is off, the saved copies keep the earlier result.
			if (saveSpeedEnabled) {
				savedDownSpeed = downSpeed;
				savedUpSpeed = upSpeed;
			}
			// If the acceleration screen is open, this result is its before-acceleration speed
			Intent intent = new Intent("BEFORE_CHANGE_SPEED");
			intent.putExtra("upSpeed", upSpeed);
			intent.putExtra("downSpeed", downSpeed);
			sendBroadcast(intent);
			break;
		case 11: // Test anyway on mobile data
			// Only arg1 == 1 starts a test; any other value leaves the screen unchanged.
			if (msg.arg1 == 1) {
				downloadSpeedText.setText("0.0");
				uploadSpeedText.setText("0.0");
				testingText.setText("测速中...");
				statusText.setText("测速中");
				downloadFinished = false;
				uploadFinished = false;
				// Sampling starts before the download, so rxBytesBefore is set first.
				startSpeedTest();
				startDownloadTest();
			}
			break;
		case 272: // Stop the pull-to-refresh spinner
			swipeRefresh.setRefreshing(false);
			break;
		}
		return false;
	}
}
