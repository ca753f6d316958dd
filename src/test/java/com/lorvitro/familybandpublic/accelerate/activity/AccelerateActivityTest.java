/*
 * Drives the home screen through its speed test, network probe, acceleration checks and sliding
 * menu against the local service. network() shapes what ConnectivityManager reports before each
 * activity is built, because the screen reads it as it starts. traffic() feeds TrafficStats from
 * the service's byte counters so measured speeds reflect real transfers. Every test builds its
 * activities with setup() and then waits with TestSupport.waitUntil for results that arrive from
 * other threads. tearDown stops the traffic thread and turns portal mode off, so no test leaves
 * either behind.
 */
package com.lorvitro.familybandpublic.accelerate.activity;

import static com.lorvitro.familybandpublic.TestSupport.prefs;
import static com.lorvitro.familybandpublic.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.lorvitro.familybandpublic.R;
import com.lorvitro.familybandpublic.TestSupport;
import com.lorvitro.familybandpublic.associated_account.activity.login_associated_account;
import com.lorvitro.familybandpublic.login.activity.login_check_telphone;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowTrafficStats;

import java.time.Duration;

import stubserver.BroadbandServer;

@RunWith(RobolectricTestRunner.class)
public class AccelerateActivityTest {

	/**
	 * Set only by tests that measure speed; null otherwise, which is why tearDown checks it.
	 */
	private Thread traffic;

	@Before
	public void setUp() {
		TestSupport.startServer();
	}

	@After
	public void tearDown() {
		if (traffic != null) {
			traffic.interrupt();
		}
		// Portal mode is switched on in the probe test; turning it off keeps later probes
		// succeeding.
		BroadbandServer.setPortal(false);
	}

	/** Wi-Fi and mobile data up or down; the active network is Wi-Fi, else mobile, else none. */
	public static void network(boolean wifi, boolean mobile) {
		Application app = RuntimeEnvironment.getApplication();
		ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
		// The arguments are the detailed state, type, subtype 0, available always true, and
		// connected following the flag.
		NetworkInfo w = ShadowNetworkInfo.newInstance(wifi ? NetworkInfo.DetailedState.CONNECTED
				: NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, wifi);
		NetworkInfo m = ShadowNetworkInfo.newInstance(mobile ? NetworkInfo.DetailedState.CONNECTED
				: NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_MOBILE, 0, true, mobile);
		// Wi-Fi wins as the active network when both are up; with neither up there is no active
		// network.
		shadowOf(cm).setActiveNetworkInfo(wifi ? w : mobile ? m : null);
		shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, w);
		shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, m);
	}

	/**
	 * The line's traffic as TrafficStats counts it: the bytes that the local service's speed-test
	 * download has sent and its upload has received since this call.
	 */
	public static Thread traffic() {
		// Baselines taken now, so the reported totals start at zero for this activity even though
		// earlier tests moved bytes.
		long rx = BroadbandServer.downloadedBytes();
		long tx = BroadbandServer.uploadedBytes();
		Runnable count = () -> {
			ShadowTrafficStats.setTotalRxBytes((int) (BroadbandServer.downloadedBytes() - rx));
			ShadowTrafficStats.setTotalTxBytes((int) (BroadbandServer.uploadedBytes() - tx));
		};
		// One run before the thread starts, so TrafficStats already holds zero when the activity
		// first reads it.
		count.run();
		Thread t = new Thread(() -> {
			while (true) {
				count.run();
				try {
					Thread.sleep(50);
				} catch (InterruptedException e) {
					// An interrupt during the sleep ends the loop; this is how tearDown stops it.
					return;
				}
			}
		});
		// A daemon thread cannot keep the JVM alive if a test ends without tearDown reaching it.
		t.setDaemon(true);
		t.start();
		return t;
	}

	@Test
	public void pullDownMeasuresDownloadThenUploadEachWithItsOwnPeak() {
		network(true, false);
		// a Wi-Fi-only device: no mobile network info at all
		shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE))
				.setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
		AccelerateActivity a = Robolectric.buildActivity(AccelerateActivity.class).setup().get();
		traffic = traffic();
		View swipe = a.findViewById(R.id.id_swipe_ly);
		long t = SystemClock.uptimeMillis();
		// A touch-down near the top and a move 890 px lower form the pull-down gesture that the
		// swipe layout reads as a refresh.
		swipe.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 10, 0));
		swipe.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, 100, 900, 0));
		assertEquals("测速中...", text(a, R.id.textView_prompt_message));
		assertTrue(a.swipeRefresh.isRefreshing());
		// 1100 ms of simulated time lets the screen hide the refresh indicator while the test
		// itself keeps running.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
		assertFalse(a.swipeRefresh.isRefreshing());

		// The download phase finishes first; the text check then waits for the upload phase to
		// report completion.
		TestSupport.waitUntil(() -> a.downloadFinished);
		TestSupport.waitUntil(() -> "测速完成".equals(text(a, R.id.network_textView)));
		double down = Double.parseDouble(text(a, R.id.textView_downLoad_speed));
		double up = Double.parseDouble(text(a, R.id.textview_upload_speed));
		// Requires both speeds to be measured and the download above the upload, which shows that
		// each phase kept its own peak.
		assertTrue("download " + down + " upload " + up, down > up && up > 0);

		// Keeps the last BEFORE_CHANGE_SPEED broadcast, so the extras checked are those of this
		// finished test. If none was sent, before stays null and the next line fails.
		Intent before = null;
		for (Intent i : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()) {
			if ("BEFORE_CHANGE_SPEED".equals(i.getAction())) {
				before = i;
			}
		}
		assertEquals(text(a, R.id.textView_downLoad_speed), before.getStringExtra("downSpeed"));
		assertEquals(text(a, R.id.textview_upload_speed), before.getStringExtra("upSpeed"));
		// The speed shown is also the one the activity saved.
		assertEquals(a.downSpeed, a.savedDownSpeed);
	}

	@Test
	public void retestOnMobileDataAsksFirstRunsOnceAndWithoutNetworkRefuses() {
		network(false, true);
		AccelerateActivity a = Robolectric.buildActivity(AccelerateActivity.class).setup().get();
		// On mobile data the first tap only opens a confirmation dialog; testing stays false until
		// its positive button.
		a.findViewById(R.id.button_reTest).performClick();
		assertFalse(a.testing);
		ShadowDialog.getLatestDialog().findViewById(R.id.positiveButton).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("测速中...", text(a, R.id.textView_prompt_message));
		// A second tap while the test runs only gives the busy toast and does not start another
		// test.
		a.findViewById(R.id.button_reTest).performClick();
		assertEquals("正在测试中，请稍后重试...", ShadowToast.getTextOfLatestToast());
		// Both phases must end before the next activity, so their threads do not overlap the
		// no-network check.
		TestSupport.waitUntil(() -> a.downloadFinished);
		TestSupport.waitUntil(() -> a.uploadFinished);

		// With no network at all a tap is refused with a toast, and testing never starts.
		network(false, false);
		AccelerateActivity b = Robolectric.buildActivity(AccelerateActivity.class).setup().get();
		b.findViewById(R.id.button_reTest).performClick();
		assertEquals("没有连接网络不能测速", ShadowToast.getTextOfLatestToast());
		assertFalse(b.testing);
	}

	@Test
	public void probeSucceedsOrShowsThePortalPageWithAWayBack() {
		AccelerateActivity a = Robolectric.buildActivity(AccelerateActivity.class).setup().get();
		// Without portal mode the probe gets a normal answer and the status text reports a working
		// connection.
		TestSupport.waitUntil(() -> "网络连接正常".equals(text(a, R.id.network_textView)));

		BroadbandServer.setPortal(true);
		AccelerateActivity b = Robolectric.buildActivity(AccelerateActivity.class).setup().get();
		// In portal mode the probe's answer differs, so the screen loads the login page into its
		// WebView and hides the swipe layout.
		TestSupport.waitUntil(() -> b.webView.getVisibility() == View.VISIBLE);
		assertEquals("http://www.baidu.com", shadowOf(b.webView).getLastLoadedUrl());
		assertEquals(View.GONE, b.swipeRefresh.getVisibility());
		assertEquals("WiFi已连接，需要浏览器登录后使用", text(b, R.id.network_textView));
		assertEquals(View.VISIBLE, b.closeText.getVisibility());

		// The share layout doubles as the way back: it hides the page and restores the normal
		// screen.
		b.shareLayout.performClick();
		assertEquals(View.GONE, b.webView.getVisibility());
		assertEquals(View.VISIBLE, b.swipeRefresh.getVisibility());
		assertEquals(View.VISIBLE, b.closeImage.getVisibility());
	}

	@Test
	public void accelerateChecksPhoneAccountAndBandwidthThenLaunchesTheRocket() {
		// Gives every media source empty info, so the activity's MediaPlayer can prepare under
		// Robolectric.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
		AccelerateActivity a = Robolectric.buildActivity(AccelerateActivity.class).setup().get();
		View button = a.findViewById(R.id.button_accelerate);

		button.performClick();
		assertEquals("请验证登录后，再加速", ShadowToast.getTextOfLatestToast());
		assertEquals(login_check_telphone.class.getName(),
				shadowOf(a).getNextStartedActivity().getComponent().getClassName());

		// The checks run in order, phone, then bound account, then bandwidth; each step stores
		// just enough to pass the previous check.
		prefs().edit().putString("telphone", "13800000001").commit();
		button.performClick();
		assertEquals("请关联宽带后，再加速", ShadowToast.getTextOfLatestToast());
		Intent login = shadowOf(a).getNextStartedActivity();
		assertEquals(login_associated_account.class.getName(), login.getComponent().getClassName());
		assertEquals("check", login.getStringExtra("gotoFlag"));

		prefs().edit().putString("account", "057100000001").putInt("broadBandSize", 20).commit();
		button.performClick();
		// A bandwidth of 20 is refused and no screen starts; 10 is accepted below.
		assertEquals("该宽带带宽已经超过20M，不能再提速了", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(a).getNextStartedActivity());

		prefs().edit().putInt("broadBandSize", 10).commit();
		button.performClick();
		// Three simulated seconds cover the rocket's launch before the accelerating screen starts.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		Intent accelerating = shadowOf(a).getNextStartedActivity();
		assertEquals(AcceleratingActivity.class.getName(), accelerating.getComponent().getClassName());
		// 1800 seconds, shown there as 30:00, and not yet accelerating.
		assertEquals(1800, accelerating.getIntExtra("accerateRemindTime", 0));
		assertFalse(accelerating.getBooleanExtra("isAccerate", true));
		assertEquals("未知", accelerating.getStringExtra("maxDownSpeed"));
		assertEquals(a.lastUpdateTime, prefs().getLong("accerateTime", 0));
		assertEquals(View.VISIBLE, a.loadingView.getVisibility());
		assertEquals(View.GONE, a.rocketImage.getVisibility());

		// a tap while an acceleration runs keeps its start and reports the time left
		prefs().edit().putInt("accelerateTime", 60)
				.putLong("accerateTime", System.currentTimeMillis() - 10 * 60 * 1000L).commit();
		button.performClick();
		assertTrue(a.accelerating);
		int left = Integer.parseInt(a.accelerateRemaining);
		assertTrue("left " + left, left > 49 * 60 && left <= 50 * 60);
		assertEquals(prefs().getLong("accerateTime", 0), a.lastUpdateTime);
	}

	@Test
	public void menuButtonSlidesTheMenuAndBackTwiceIsNeededToLeave() throws Exception {
		AccelerateActivity a = Robolectric.buildActivity(AccelerateActivity.class).setup().get();
		View content = a.findViewById(R.id.activity_accelerate_layout);
		// When closed, the menu sits scrolled off to the left, so the scroll position is positive.
		int hidden = a.slidingMenu.getScrollX();
		assertTrue(hidden > 0);

		a.findViewById(R.id.imageView9).performClick();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		// Applies the scroller's final position; the looper pass alone does not move the scroll
		// offset.
		a.slidingMenu.computeScroll();
		assertEquals(0, a.slidingMenu.getScrollX());
		// While the menu is open the content is scaled to 0.8, and the menu's controls are enabled
		// only then.
		assertEquals(0.8f, content.getScaleX(), 0.001f);
		assertTrue(a.findViewById(R.id.left_user_info).isEnabled());

		a.findViewById(R.id.imageView9).performClick();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		a.slidingMenu.computeScroll();
		assertEquals(hidden, a.slidingMenu.getScrollX());
		assertFalse(a.findViewById(R.id.left_user_info).isEnabled());

		// Reset first, so a flag left set by another run cannot make this back press leave at
		// once.
		AccelerateActivity.exitPending = false;
		a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertEquals("再按一次退出移动家庭宽带", ShadowToast.getTextOfLatestToast());
		assertTrue(AccelerateActivity.exitPending);
		// Wall-clock time, not looper time: the flag must clear within 2.3 s without the main
		// looper being idled.
		Thread.sleep(2300);
		assertFalse(AccelerateActivity.exitPending);
		// One back press alone never finishes the activity.
		assertFalse(a.isFinishing());
	}
}
