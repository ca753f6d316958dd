/*
 * Tests WifiConnectActivity, the screen the left menu opens when there is no network, using
 * DiagnosisActivityTest's network helpers. Turning Wi-Fi on and connecting leads on to
 * AccelerateActivity. A captive portal is shown in the WebView until the login and account
 * broadcasts arrive. A failed internet check offers skipping or continuing on mobile data. Every
 * ending is checked by opensHome.
 */
package com.lorvitro.familybandpublic.diagnosis.activity;

import static com.lorvitro.familybandpublic.TestSupport.text;
import static com.lorvitro.familybandpublic.diagnosis.activity.DiagnosisActivityTest.ROUTER_DNS;
import static com.lorvitro.familybandpublic.diagnosis.activity.DiagnosisActivityTest.mobile;
import static com.lorvitro.familybandpublic.diagnosis.activity.DiagnosisActivityTest.offline;
import static com.lorvitro.familybandpublic.diagnosis.activity.DiagnosisActivityTest.portal;
import static com.lorvitro.familybandpublic.diagnosis.activity.DiagnosisActivityTest.wifi;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.lorvitro.familybandpublic.R;
import com.lorvitro.familybandpublic.TestSupport;
import com.lorvitro.familybandpublic.accelerate.activity.AccelerateActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WifiConnectActivityTest {

	/** Opened as the left menu opens it when there is no network. */
	static WifiConnectActivity open(boolean connected) {
		// DNS is always ROUTER_DNS, so the DNS stage never decides these outcomes.
		return DiagnosisActivityTest.open(WifiConnectActivity.class, connected, ROUTER_DNS);
	}

	static void opensHome(WifiConnectActivity a) {
		// The home screen is started after asynchronous work, so the test polls for it before
		// taking the intent.
		TestSupport.waitUntil(() -> shadowOf(a).peekNextStartedActivity() != null);
		assertEquals(AccelerateActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
		// Leaving for the home screen must also finish this activity.
		assertTrue(a.isFinishing());
	}

	@Test
	public void wifiOnLeadsToTheSpeedTestAndMenuAndBackAct() {
		WifiConnectActivity a = open(false);
		// The button enables Wi-Fi itself and starts the waiting animation.
		a.findViewById(R.id.gotoSetting_id).performClick();
		assertTrue(a.wifiManager.isWifiEnabled());
		assertTrue(((AnimationDrawable) a.wifiAnimView.getBackground()).isRunning());
		// Wi-Fi is now on with no connection yet, which the status line reports.
		a.sendBroadcast(new Intent(WifiManager.WIFI_STATE_CHANGED_ACTION));
		TestSupport.waitUntil(() -> text(a, R.id.detail_status_desc_id).equals("WiFi已开启,但未连接"));

		wifi(a, true, true, ROUTER_DNS);
		a.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
		TestSupport.waitUntil(() -> text(a, R.id.status_text_id).equals("互联网连接成功"));
		assertEquals(View.VISIBLE, a.findViewById(R.id.accelerate_layout_id).getVisibility());
		assertEquals("互联网连接成功，即将测试速度", ShadowToast.getTextOfLatestToast());
		opensHome(a);

		// The menu button slides the menu in; back asks for a second press before exiting.
		WifiConnectActivity menu = open(false);
		int hidden = menu.slidingMenu.getScrollX();
		menu.findViewById(R.id.title_button).performClick();
		// Idles the main looper for a second so the slide animation can move the menu.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		// A smaller horizontal scroll means the menu has moved into view.
		assertTrue(menu.slidingMenu.getScrollX() < hidden);
		// The first back press only sets the static exitPressed flag and shows the toast.
		menu.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertEquals("再按一次退出移动家庭宽带", ShadowToast.getTextOfLatestToast());
		assertTrue(WifiConnectActivity.exitPressed);
	}

	@Test
	public void captivePortalIsShownInTheWebViewUntilAnAccountIsSet() {
		// The opening run's probe happens inside portal(), so the wait for webMode must also
		// happen inside it.
		WifiConnectActivity a = portal(() -> {
			WifiConnectActivity opened = open(true);
			TestSupport.waitUntil(() -> opened.webMode);
			return opened;
		});
		WebView web = a.findViewById(R.id.webView_id);
		assertEquals(View.VISIBLE, web.getVisibility());
		assertEquals("http://www.baidu.com", shadowOf(web).getLastLoadedUrl());
		// The status text is hidden while the portal page is shown.
		assertEquals(View.GONE, a.statusText.getVisibility());
		// Signing in from the menu: the login broadcast comes first, then the account one.
		a.sendBroadcast(new Intent(WifiManager.NETWORK_STATE_CHANGED_ACTION));
		a.sendBroadcast(new Intent("LOGIN_ACTION"));
		a.sendBroadcast(new Intent("ASSOCIATED_ACCOUNT"));
		opensHome(a);
	}

	/** Connected to Wi-Fi, and the internet check has failed. */
	static WifiConnectActivity openOffline() {
		// The mobile-data button appears only once the internet check has failed, which marks the
		// end of the opening run.
		return offline(() -> {
			WifiConnectActivity opened = open(true);
			TestSupport.waitUntil(() -> opened.mobileDataButton.getVisibility() == View.VISIBLE);
			return opened;
		});
	}

	@Test
	public void skipGoesHome() {
		WifiConnectActivity a = openOffline();
		a.findViewById(R.id.skip_id).performClick();
		opensHome(a);
	}

	@Test
	public void noInternetOffersToContinueOnMobileData() {
		WifiConnectActivity a = openOffline();
		assertEquals("互联网连接失败", a.statusText.getText().toString());
		a.mobileDataButton.performClick();
		// wifi() left mobile data disconnected, so the button only shows a hint.
		assertEquals("请确保移动数据网络打开!", ShadowToast.getTextOfLatestToast());
		// a Wi-Fi-only device has no mobile network info: the same hint
		ShadowToast.reset();
		shadowOf((ConnectivityManager) a.getSystemService(Context.CONNECTIVITY_SERVICE)).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
		a.mobileDataButton.performClick();
		assertEquals("请确保移动数据网络打开!", ShadowToast.getTextOfLatestToast());
		// With mobile data connected, the button asks for confirmation before leaving.
		mobile(a, true);
		a.mobileDataButton.performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertEquals("继续使用提示", ((TextView) dialog.findViewById(R.id.big_txt)).getText().toString());
		dialog.findViewById(R.id.positiveButton).performClick();
		opensHome(a);
	}
}
