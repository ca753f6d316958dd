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
 * 首页：测速表盘、网络探测（需要网页登录时切到 WebView）、一键加速的火箭动画，左侧滑菜单。
 * 测速先下载 5 秒（what 7 / 8），再上传 5 秒（what 5 / 6）。
 */
public class AccelerateActivity extends BaseFragmentActivity {
	/**
	 * 静态标志：为 true 时再按一次返回键即退出，2 秒后由 FlagResetTimerTask 清除。
	 */
	static boolean exitPending = false;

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

	// 测速
	DecimalFormat speedFormat = new DecimalFormat("#.0");
	NetworkInfo activeNetworkInfo;
	boolean testing = false;
	boolean downloadFinished = false;
	boolean uploadFinished = false;
	boolean networkChanged = false;
	long rxBytesTotal;
	long rxBytesBefore;
	long txBytesTotal;
	long txBytesBefore;
	long peakBytes;
	String downSpeed;
	String upSpeed;
	float downloadSpeed;
	float uploadSpeed;
	List<File> fileList = new ArrayList<File>();
	HttpHandler<String> speedTask;

	// 加速
	private AfterSpeedChangeReceiver speedReceiver;
	boolean saveSpeedEnabled = true;
	String savedDownSpeed = "未知";
	String savedUpSpeed = "未知";
	boolean accelerating = false;
	String accelerateRemaining;
	long lastUpdateTime;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_accelerate);
		preferences = getSharedPreferences("familybandpublic", 0);
		bindViews();
		startInternetCheck();
		// MyApplication 每次启动都把 login 置为 fail；已验证过手机号时在这里自动登录
		speedReceiver = new AfterSpeedChangeReceiver(this);
		registerReceiver(speedReceiver, new IntentFilter("AFTER_CHANGE_SPEED"));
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
		// 两个参数的构造函数不读颜色属性，圆弧颜色在这里设置
		dialView.setRoundProgressColor(Color.rgb(5, 213, 252));
		dialView.setRoundanglefrom(136.5f);
		pointerImage = (ImageView) findViewById(R.id.pointer_imageView);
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
		// 页面统计由 LeftmenuFragment 负责，这里只报活动时长
		MobclickAgent.onResume(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	/**
	 * 访问百度判断能否上网，结果交给 WebFallbackCallback。
	 */
	@Override
	public void onDestroy() {
		unregisterReceiver(speedReceiver);
		super.onDestroy();
	}

	private void startInternetCheck() {
		HttpUtils http = new HttpUtils();
		http.configCurrentHttpCacheExpiry(10 * 1000L);
		http.send(HttpMethod.GET, "http://www.baidu.com", new WebFallbackCallback(this));
	}

	/**
	 * 下载阶段：记下起始接收字节数，峰值清零，每秒采样一次。
	 */
	void startSpeedTest() {
		testing = true;
		peakBytes = 0;
		downSpeed = "0.0";
		upSpeed = "0.0";
		rxBytesBefore = TrafficStats.getTotalRxBytes();
		new Thread(new RxSpeedTask(this)).start();
	}

	void startDownloadTest() {
		new Thread(new SpeedDownloadTask(this)).start();
	}

	/**
	 * 上传阶段：峰值重新计，否则上传只有超过下载峰值才会被记下。
	 */
	private void startUploadTest() {
		testing = true;
		peakBytes = 0;
		txBytesBefore = TrafficStats.getTotalTxBytes();
		fileList = uploadFiles(this);
		new Thread(new UploadTask(this)).start();
		new Thread(new TxSpeedTask(this)).start();
	}

	/**
	 * 上传测速用的缓存文件：4 MB 空白内容。
	 */
	static List<File> uploadFiles(Context context) {
		File file = new File(context.getCacheDir(), "speedtest.dat");
		try {
			RandomAccessFile out = new RandomAccessFile(file, "rw");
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
	 * 速度（kbit/s）换成指针角度：对数刻度，0 为 -43.5°，100 Mbit/s 及以上为 223.5°。
	 */
	float speedToDegree(double kbitPerSec) {
		double fraction = Math.log10(1 + Math.max(0, kbitPerSec) / 1024) / 2;
		return (float) (-43.5 + 267 * Math.min(1, fraction));
	}

	/**
	 * 指针从当前角度转到 degree，圆弧随 RoundangleListener 跟着走。
	 */
	private void rotatePointer(float degree) {
		PivotRotateAnimation animation = new PivotRotateAnimation(
				dialView.getRoundangleto() - 43.5f, degree,
				Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f);
		animation.setDuration(800);
		animation.setFillAfter(true);
		animation.setListener(new RoundangleListener(this));
		pointerImage.startAnimation(animation);
	}

	/**
	 * 由本地保存的加速开始时间（accerateTime）和加速时长（accelerateTime 分钟）算出剩余秒数，
	 * 然后放火箭。
	 */
	void requestLeftTime() {
		long now = System.currentTimeMillis();
		long duration = preferences.getInt("accelerateTime", 30) * 60 * 1000L;
		long started = preferences.getLong("accerateTime", 0);
		accelerating = started > 0 && now - started < duration;
		lastUpdateTime = accelerating ? started : now;
		accelerateRemaining = String.valueOf((lastUpdateTime + duration - now) / 1000);
		Log.d("zzz", "accelerateRemaining:" + accelerateRemaining);
		startRocket();
	}

	/**
	 * 火箭起飞：音效、火箭逐帧动画和上升动画，结束时 StartAnimationListener 打开加速界面，
	 * 云朵淡出后换成“加速中”。
	 */
	private void startRocket() {
		loadingView.setVisibility(View.GONE);
		rocketImage.setVisibility(View.VISIBLE);
		cloudImageLeft.setVisibility(View.VISIBLE);
		cloudImageRight.setVisibility(View.VISIBLE);
		AnimationDrawable rocket = (AnimationDrawable) rocketImage.getBackground();
		rocket.start();
		AlphaAnimation fade = new AlphaAnimation(1f, 0f);
		fade.setDuration(500);
		fade.setAnimationListener(new ViewAnimationListener(this));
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
		if (!exitPending) {
			exitPending = true;
			Toast.makeText(this, "再按一次退出移动家庭宽带", Toast.LENGTH_SHORT).show();
			new Timer().schedule(new FlagResetTimerTask(this), 2000);
		} else {
			finish();
			System.exit(0);
		}
		return false;
	}

	@SuppressWarnings("unchecked")
	@Override
	public boolean handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		case 4: // 网络探测成功
			statusText.setText("网络连接正常");
			break;
		case 7: // 下载采样
		case 5: // 上传采样
			Map<String, Object> sample = (Map<String, Object>) msg.obj;
			(msg.what == 7 ? downloadSpeedText : uploadSpeedText)
					.setText((String) sample.get("cur_speed"));
			rotatePointer((Float) sample.get("cur_degree"));
			break;
		case 8: // 下载结束，开始上传
			downloadSpeedText.setText(downSpeed);
			startUploadTest();
			break;
		case 6: // 上传结束
			testing = false;
			uploadFinished = true;
			if (speedTask != null) {
				speedTask.cancel();
			}
			downloadSpeedText.setText(downSpeed);
			uploadSpeedText.setText(upSpeed);
			statusText.setText("测速完成");
			testingText.setText("下拉或点击重新测速");
			if (saveSpeedEnabled) {
				savedDownSpeed = downSpeed;
				savedUpSpeed = upSpeed;
			}
			// 加速界面已打开时，这次测得的速度就是它的加速前速度
			Intent intent = new Intent("BEFORE_CHANGE_SPEED");
			intent.putExtra("upSpeed", upSpeed);
			intent.putExtra("downSpeed", downSpeed);
			sendBroadcast(intent);
			break;
		case 11: // 移动网络下仍要测速
			if (msg.arg1 == 1) {
				downloadSpeedText.setText("0.0");
				uploadSpeedText.setText("0.0");
				testingText.setText("测速中...");
				statusText.setText("测速中");
				downloadFinished = false;
				uploadFinished = false;
				startSpeedTest();
				startDownloadTest();
			}
			break;
		case 272: // 下拉刷新的圈停下
			swipeRefresh.setRefreshing(false);
			break;
		}
		return false;
	}
}
