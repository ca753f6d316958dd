/*
 * Exercises DiagnosisActivity's staged check (Wi-Fi on, link connected, DNS, internet probe) and
 * its remote-diagnosis button under Robolectric. Static helpers script the shadowed WifiManager
 * and ConnectivityManager, send the probe to an unanswered proxy or into the stub server's portal
 * mode, and open a screen after its network state and a sticky broadcast are set;
 * WifiConnectActivityTest reuses them. A run finishes asynchronously, so tests wait until the
 * action button reappears. The sign-in phone and account in preferences decide where the
 * remote-diagnosis button leads.
 */
package com.lorvitro.familybandpublic.diagnosis.activity;

import static com.lorvitro.familybandpublic.TestSupport.prefs;
import static com.lorvitro.familybandpublic.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.DhcpInfo;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorvitro.familybandpublic.R;
import com.lorvitro.familybandpublic.TestSupport;
import com.lorvitro.familybandpublic.associated_account.activity.login_associated_account;
import com.lorvitro.familybandpublic.login.activity.login_check_telphone;
import com.lorvitro.familybandpublic.online.activity.OnlineActivity;

import java.util.function.Supplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowWifiInfo;
import org.robolectric.shadows.ShadowToast;

import stubserver.BroadbandServer;

@RunWith(RobolectricTestRunner.class)
public class DiagnosisActivityTest {

	/**
	 * DhcpInfo.dns1 values: with KNOWN_DNS the run stops at the DNS stage as hijacked, while
	 * ROUTER_DNS lets that stage pass.
	 */
	static final int KNOWN_DNS = 0x08080808, ROUTER_DNS = 0x0101a8c0;
	/**
	 * Compared with the resource id the status ImageView's drawable was created from, as returned
	 * by icon().
	 */
	static final int FAIL = R.mipmap.ic_stage_fail;

	/** Sets the phone's networks as the system reports them: mobile data up or down. */
	static void mobile(Context context, boolean connected) {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		// Arguments are detailed state (none), type, subtype 0, available, and connected.
		shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, ShadowNetworkInfo.newInstance(null,
				ConnectivityManager.TYPE_MOBILE, 0, true, connected));
	}

	/** Wi-Fi switched on, connected (then the active network) and its DHCP DNS; mobile data off. */
	static void wifi(Context context, boolean enabled, boolean connected, int dns) {
		WifiManager wifi = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
		wifi.setWifiEnabled(enabled);
		DhcpInfo dhcp = new DhcpInfo();
		dhcp.dns1 = dns;
		shadowOf(wifi).setDhcpInfo(dhcp);
		// The detailed state follows the connected flag, so a disconnected Wi-Fi entry reports
		// DISCONNECTED rather than an unknown state.
		NetworkInfo info = ShadowNetworkInfo.newInstance(connected ? NetworkInfo.DetailedState.CONNECTED
				: NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, connected);
		// The extra info carries quotes, yet the screen shows the name without them (see the
		// expected result text below).
		shadowOf(info).setExtraInfo("\"HomeWiFi\"");
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		shadowOf(cm).setActiveNetworkInfo(connected ? info : null); // null forgets every network
		shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, info);
		// Mobile data is always forced down here, so Wi-Fi is the only route unless a test
		// re-enables mobile afterwards.
		mobile(context, false);
	}

	/** Runs the steps while the internet is out of reach: the probe goes to a proxy that nothing answers. */
	static <T> T offline(Supplier<T> steps) {
		// Nothing listens on loopback port 9, so HTTP connections made through the default proxy
		// settings fail during the steps.
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", "9");
		try {
			return steps.get();
		} finally {
			// Cleared in finally so a failing step cannot leave later steps or tests routed to the
			// dead proxy.
			System.clearProperty("http.proxyHost");
			System.clearProperty("http.proxyPort");
		}
	}

	/** Runs the steps behind a captive portal: the probe page redirects without end. */
	static <T> T portal(Supplier<T> steps) {
		// A static switch on the stub server; reset in finally for the same reason as the proxy in
		// offline().
		BroadbandServer.setPortal(true);
		try {
			return steps.get();
		} finally {
			BroadbandServer.setPortal(false);
		}
	}

	/** Opens the screen as the left menu does, with the given Wi-Fi state and its sticky broadcast. */
	static <T extends Activity> T open(Class<T> screen, boolean connected, int dns) {
		// The network state and the sticky broadcast are set on the unstarted activity, so the
		// receiver registered during setup gets the broadcast at once and starts the first run
		// from that state.
		TestSupport.startServer();
		ActivityController<T> controller = Robolectric.buildActivity(screen, new Intent(RuntimeEnvironment.getApplication(), screen));
		// Enabled and connected both take the same flag, so opening with false means Wi-Fi is
		// switched off, not merely disconnected.
		wifi(controller.get(), connected, connected, dns);
		controller.get().sendStickyBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
		return controller.setup().get();
	}

	static int icon(DiagnosisActivity a, int id) {
		return shadowOf(((ImageView) a.findViewById(id)).getDrawable()).getCreatedFromResId();
	}

	/** Taps "check again" and waits until the run ends and brings the buttons back. */
	static void checkAgain(DiagnosisActivity a, Runnable during) {
		// The text is asserted straight after the click, so the click itself must switch the
		// screen to the in-progress state before any asynchronous work.
		a.findViewById(R.id.diagnosis_normal_action_button).performClick();
		assertEquals("诊断中...", text(a, R.id.line_result_text));
		// Runs while the check is in progress, letting a test change the network mid-run.
		during.run();
		TestSupport.waitUntil(() -> a.actionButton.getVisibility() == View.VISIBLE);
	}

	@Test
	public void stagesShowEachOutcomeAndTheButtonsAct() {
		// Opened with Wi-Fi switched off, so the run ends at the first stage.
		DiagnosisActivity a = open(DiagnosisActivity.class, false, ROUTER_DNS);
		// Wi-Fi off: the first stage fails and the settings button offers to switch it on.
		assertEquals(FAIL, icon(a, R.id.is_wifi_status_icon));
		assertEquals("WiFi未开启，无法进行手机端的诊断", text(a, R.id.line_result_text));
		a.findViewById(R.id.wifi_settings_button).performClick();
		// The button switches Wi-Fi on directly instead of opening system settings.
		assertTrue(a.wifiManager.isWifiEnabled());
		assertEquals("正在开启WiFi，请耐心等待", ShadowToast.getTextOfLatestToast());

		// Wi-Fi connects: the receiver restarts the check; the probe page answers and the portal
		// name does not resolve, so every stage passes.
		wifi(a, true, true, ROUTER_DNS);
		// A plain broadcast this time; the activity's receiver restarts the check on its own.
		a.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
		TestSupport.waitUntil(() -> a.actionButton.getVisibility() == View.VISIBLE);
		assertEquals(View.GONE, a.findViewById(R.id.wifi_settings_button).getVisibility());
		String passed = "当前已接入WiFi：HomeWiFi\n" + a.getString(R.string.internet_restricted);
		assertEquals(passed, text(a, R.id.line_result_text));
		assertEquals(R.drawable.right_icon, icon(a, R.id.is_dns_normal_status_icon));
		// The same text is stored under "wifiDetail" with each newline turned into ';'.
		assertEquals(passed.replace('\n', ';'), prefs().getString("wifiDetail", null));
		assertEquals(View.VISIBLE, a.serviceButton.getVisibility());

		// A DNS server on the known list ends the run at the DNS stage.
		wifi(a, true, true, KNOWN_DNS);
		checkAgain(a, () -> { });
		assertEquals(a.getString(R.string.dns_hijacked), text(a, R.id.line_result_text));
		assertEquals(FAIL, icon(a, R.id.is_dns_normal_status_icon));

		// A captive portal: the probe is redirected without end, and the browser opens the probe page.
		wifi(a, true, true, ROUTER_DNS);
		// The whole run happens inside portal(), so the redirecting probe is in force from start
		// to finish; returning a only satisfies Supplier.
		portal(() -> {
			checkAgain(a, () -> { });
			return a;
		});
		assertEquals(a.getString(R.string.dns_normal), text(a, R.id.line_result_text));
		// The browser is opened after the run's buttons return, hence a second wait.
		TestSupport.waitUntil(() -> shadowOf(a).peekNextStartedActivity() != null);
		Intent browser = shadowOf(a).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, browser.getAction());
		assertEquals("http://www.baidu.com", browser.getDataString());

		// The probe cannot reach the internet: the account (with its domain) is named in the advice.
		prefs().edit().putString("account", "05718800101").commit();
		offline(() -> {
			checkAgain(a, () -> { });
			return a;
		});
		assertEquals(FAIL, icon(a, R.id.is_dns_normal_status_icon));
		assertTrue(text(a, R.id.line_result_text).contains("05718800101@isp.example"));

		// The network drops during the check.
		checkAgain(a, () -> wifi(a, true, false, ROUTER_DNS));
		assertEquals(FAIL, icon(a, R.id.is_connected_status_icon));
		assertEquals(a.getString(R.string.dns_abnormal), text(a, R.id.line_result_text));

		// Wi-Fi on but not connected while mobile data carries the traffic: the Wi-Fi link fails.
		mobile(a, true);
		ConnectivityManager cm = (ConnectivityManager) a.getSystemService(Context.CONNECTIVITY_SERVICE);
		// The active network becomes mobile while Wi-Fi remains enabled but disconnected.
		shadowOf(cm).setActiveNetworkInfo(cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE));
		checkAgain(a, () -> { });
		assertEquals(FAIL, icon(a, R.id.is_connected_status_icon));
		assertEquals(a.getString(R.string.dns_abnormal), text(a, R.id.line_result_text));

		// Wi-Fi is switched off during the check: every stage fails.
		checkAgain(a, () -> wifi(a, false, false, ROUTER_DNS));
		assertEquals(FAIL, icon(a, R.id.is_wifi_status_icon));
		assertEquals(FAIL, icon(a, R.id.is_dns_normal_status_icon));
		assertEquals("WiFi未开启，无法进行手机端的诊断", text(a, R.id.line_result_text));
	}

	@Test
	public void remoteDiagnosisNeedsSignInAndAccountThenShowsTheResultAndItsDetail() {
		// Opened connected with KNOWN_DNS: the run stops at DNS, yet the service button still
		// becomes visible.
		DiagnosisActivity a = open(DiagnosisActivity.class, true, KNOWN_DNS);
		TestSupport.waitUntil(() -> a.serviceButton.getVisibility() == View.VISIBLE);
		assertFalse(ShadowToast.showedToast("WiFi已开启，正在诊断")); // one run, not a second from the sticky broadcast
		SharedPreferences prefs = prefs();
		// No phone number stored yet, so the button goes to the phone sign-in screen.
		a.serviceButton.performClick();
		assertEquals(login_check_telphone.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
		prefs.edit().putString("telphone", "13800138000").commit();
		// Signed in but with no account: the account-binding screen opens with gotoFlag "check" so
		// it can return here.
		a.serviceButton.performClick();
		Intent bind = shadowOf(a).getNextStartedActivity();
		assertEquals(login_associated_account.class.getName(), bind.getComponent().getClassName());
		assertEquals("check", bind.getStringExtra("gotoFlag"));

		prefs.edit().putString("account", "05718800102@isp.example").commit();
		// With both phone and account present, the button shows a confirmation dialog instead of
		// navigating.
		a.serviceButton.performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertEquals("开始诊断提示", ((TextView) dialog.findViewById(R.id.big_txt)).getText().toString());
		assertEquals("远程诊断需通过移动网络络进行，请确认", ((TextView) dialog.findViewById(R.id.small_txt)).getText().toString());
		dialog.findViewById(R.id.positiveButton).performClick();
		// "oldTime" is written by the remote run, so its presence marks the reply as handled.
		TestSupport.waitUntil(() -> prefs.contains("oldTime"));
		String lines = "1.宽带账号状态：不可用\n2.宽带在线状态：离线\n3.最后登入时间：2020-06-29 20:01:09\n4.最后下线时间：2020-06-30 23:59:59\n"
				+ "5.上次异常原因：账号已欠费停机\n6.故障排查建议：宽带已于2020-06-30到期停机，请续费后重新拨号";
		// The shown text is headed by the account and ends every line with a newline.
		assertEquals("家宽账号：05718800102@isp.example\n" + lines + "\n", text(a, R.id.line_result_text));
		// The stored copy under "buffer" omits the header and joins the lines with ';', with no
		// trailing separator.
		assertEquals(lines.replace('\n', ';'), prefs.getString("buffer", null));
		// After a result, the same button is relabelled and leads to online service.
		assertEquals("在线客服", a.serviceButton.getText().toString());
		a.serviceButton.performClick();
		assertEquals(OnlineActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());

		// Fault detail: the check page with the reply's values; the cover over the page is hidden.
		a.findViewById(R.id.action_layout).performClick();
		// Built from the intent the result area started, so the detail screen gets whatever that
		// intent carries.
		FaultDetailActivity detail = Robolectric.buildActivity(FaultDetailActivity.class,
				shadowOf(a).getNextStartedActivity()).setup().get();
		WebView page = detail.findViewById(R.id.main_wv);
		// The reply's fields travel as URI-encoded JSON in the "parame" query parameter.
		assertEquals("https://www.service.example:8037/broadband/exception/check.htm?parame=" + Uri.encode("{\"rspCode\":\"0\","
				+ "\"isOnline\":\"0\",\"status\":\"0\",\"lastFailRea\":\"账号已欠费停机\",\"matchCondition\":\"1\","
				+ "\"userAccesssMode\":\"PPPoE\"}"), shadowOf(page).getLastLoadedUrl());
		assertEquals(View.INVISIBLE, detail.findViewById(R.id.loading).getVisibility());
	}

	@Test
	public void wifiOnlyDeviceWithoutNetworkExtraInfoNamesTheSsidAndOffersRemoteDiagnosis() {
		TestSupport.startServer();
		ActivityController<DiagnosisActivity> controller = Robolectric.buildActivity(DiagnosisActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), DiagnosisActivity.class));
		wifi(controller.get(), true, true, ROUTER_DNS);
		// no mobile radio, and the active network reports no extra info; the SSID still names it
		ConnectivityManager cm = (ConnectivityManager) controller.get().getSystemService(Context.CONNECTIVITY_SERVICE);
		// A null mobile entry models a device with no mobile radio.
		shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
		// With no extra info on the active network, the name shown comes from the WifiManager
		// connection info set below.
		shadowOf(cm.getActiveNetworkInfo()).setExtraInfo(null);
		WifiInfo connection = ShadowWifiInfo.newInstance();
		shadowOf(connection).setSSID("HomeWiFi");
		shadowOf((WifiManager) controller.get().getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(connection);
		// Setup comes only after all shadows are adjusted, because the sticky broadcast is handled
		// during setup.
		DiagnosisActivity a = controller.setup().get();
		TestSupport.waitUntil(() -> a.actionButton.getVisibility() == View.VISIBLE);
		assertEquals("当前已接入WiFi：HomeWiFi\n" + a.getString(R.string.internet_restricted), text(a, R.id.line_result_text));

		prefs().edit().putString("telphone", "13800138000").putString("account", "05718800102@isp.example").commit();
		a.serviceButton.performClick();
		// Remote diagnosis is still offered without any mobile network info: the confirmation
		// dialog appears.
		assertEquals("开始诊断提示", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.big_txt)).getText().toString());
	}
}
