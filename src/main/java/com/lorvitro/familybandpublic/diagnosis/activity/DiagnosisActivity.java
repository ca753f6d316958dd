/*
 * Runs a phone-side network diagnosis in stages and shows each stage's outcome, then can ask a
 * server for the broadband account's status. onCreate reads connectivity and Wi-Fi state and
 * either starts the diagnosis or shows a Wi-Fi-off result. startDiagnosis puts three stage icons
 * into a spinning state and starts a worker thread. Results come back as Messages to
 * handleMessage: what 3 marks a stage failed, what 4 marks a stage passed or gives a DNS verdict,
 * and what 20402 carries the server reply. Shared preferences hold the account used for requests,
 * a saved Wi-Fi line, and the last formatted report with its time.
 */
package com.lorvitro.familybandpublic.diagnosis.activity;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.DhcpInfo;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;
import com.lorvitro.familybandpublic.R;
import com.lorvitro.familybandpublic.base.BaseActivity;
import com.lorvitro.familybandpublic.common.JsonParser;
import com.lorvitro.familybandpublic.common.RequestUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class DiagnosisActivity extends BaseActivity {

	Button actionButton;
	Button serviceButton;

	/**
	 * Refreshed in onCreate and again when stage 2 passes; null when no network is active, which
	 * onCreate treats as Wi-Fi not usable.
	 */
	private NetworkInfo activeNetworkInfo;
	private WifiInfo wifiInfo;
	/**
	 * True when the Wi-Fi network is connected or still connecting at creation; read only in
	 * onCreate.
	 */
	private boolean wifiConnected;
	WifiManager wifiManager;
	ConnectivityManager connectivityManager;
	/**
	 * Filled by checkDnsServers; its dns1 and dns2 fields are little-endian IPv4 ints that getDot
	 * formats.
	 */
	private DhcpInfo dhcpInfo;
	/**
	 * Opened in onCreate; holds the account key read for requests and the wifiDetail, buffer and
	 * oldTime keys written by handleMessage.
	 */
	private SharedPreferences preferences;
	LinearLayout detailLayout;
	/**
	 * Kept so onDestroy can unregister the same instance that registerNetworkReceiver registered.
	 */
	private DiagnosisNetworkReceiver networkReceiver;
	private Resources resources;

	private TextView titleView;
	private LinearLayout backLayout;

	private ImageView wifiStatusIcon;
	private ImageView connectionStatusIcon;
	private ImageView dnsStatusIcon;
	private ImageView connectionIcon;
	private ImageView dnsIcon;
	private TextView wifiLabel;
	private ImageView topIcon;
	private TextView connectionLabel;
	private TextView statusLabel;
	private TextView dnsLabel;
	private TextView warningText;
	private TextView resultText;
	private LinearLayout diagnosingLayout;
	private LinearLayout failureLayout;
	private ImageView loadingIcon;
	private TextView headerText;
	private Button wifiSettingsButton;
	private TextView advancedButton;
	private ImageView advancedIcon;

	/**
	 * Filled from the server reply under rspCode, status, isOnline, matchCondition,
	 * userAccesssMode and lastFailRea, the same names FaultDetailActivity reads as intent extras;
	 * the map is raw, so values go in as Objects.
	 */
	Map resultMap = new HashMap();

	// Converts an IPv4 address stored as a little-endian int into dotted form
	private String getDot(int address) {
		// Shift binds tighter than &, so 0xFF & address >> 8 is 0xFF & (address >> 8).
		return new StringBuilder().append(address & 0xFF).append(".")
				.append(0xFF & address >> 8).append(".")
				.append(0xFF & address >> 16).append(".")
				.append((address >> 24) & 0xFF).toString();
	}

	/**
	 * Binds every view field and wires clicks; it must run after setContentView and before
	 * startDiagnosis or any message, since those use these fields directly.
	 */
	private void initViews() {
		titleView = (TextView) findViewById(R.id.mainTitle);
		titleView.setText("高级诊断");

		advancedButton = (TextView) findViewById(R.id.action_layout);
		// The advanced entry, the action button, the service button and the Wi-Fi settings button
		// each get their own DiagnosisActionClickListener bound to this activity.
		advancedButton.setOnClickListener(new DiagnosisActionClickListener(
				this));
		detailLayout = (LinearLayout) findViewById(R.id.result_detail_layout);
		headerText = (TextView) findViewById(R.id.is_normal_text);
		actionButton = (Button) findViewById(R.id.diagnosis_normal_action_button);
		actionButton
				.setOnClickListener(new DiagnosisActionClickListener(this));
		serviceButton = (Button) findViewById(R.id.diagnosis_normal_service_button);
		serviceButton
				.setOnClickListener(new DiagnosisActionClickListener(this));
		// Hidden until a finished stage result or openBandWarning shows it.
		serviceButton.setVisibility(View.GONE);
		wifiSettingsButton = ((Button) findViewById(R.id.wifi_settings_button));
		wifiSettingsButton
				.setOnClickListener(new DiagnosisActionClickListener(this));

		diagnosingLayout = ((LinearLayout) findViewById(R.id.diagnosing_layout));
		failureLayout = ((LinearLayout) findViewById(R.id.wifi_failure_layout));
		loadingIcon = ((ImageView) findViewById(R.id.loading_icon));
		wifiStatusIcon = ((ImageView) findViewById(R.id.is_wifi_status_icon));
		connectionStatusIcon = ((ImageView) findViewById(R.id.is_connected_status_icon));
		dnsStatusIcon = ((ImageView) findViewById(R.id.is_dns_normal_status_icon));
		connectionIcon = ((ImageView) findViewById(R.id.is_wifi_connected_icon));
		dnsIcon = ((ImageView) findViewById(R.id.is_dns_normal_icon));
		wifiLabel = ((TextView) findViewById(R.id.is_wifi_status_label));
		topIcon = ((ImageView) findViewById(R.id.diagnosis_top_icon));
		connectionLabel = ((TextView) findViewById(R.id.is_connected_label));
		statusLabel = ((TextView) findViewById(R.id.local_textview));
		dnsLabel = ((TextView) findViewById(R.id.is_dns_normal_label));
		warningText = ((TextView) findViewById(R.id.diagnosis_warning_text));
		resultText = ((TextView) findViewById(R.id.line_result_text));
		advancedIcon = (ImageView) findViewById(R.id.action_icon);
		backLayout = ((LinearLayout) findViewById(R.id.back_layout));
		backLayout.setOnClickListener(new DiagnosisCloseListener(this));
	}

	/**
	 * Puts the screen into its finished state, with the warning and failure views hidden, the
	 * loader stopped and both buttons visible, before opening BandWarningActivity.
	 */
	private void openBandWarning() {
		warningText.setVisibility(View.GONE);
		failureLayout.setVisibility(View.GONE);
		loadingIcon.clearAnimation();
		actionButton.setVisibility(View.VISIBLE);
		serviceButton.setVisibility(View.VISIBLE);
		Intent intent = new Intent();
		intent.setClass(this, BandWarningActivity.class);
		startActivity(intent);
	}

	/**
	 * Called from onCreate when Wi-Fi is up and from message 102. It resets all three stages to
	 * their not-passed look, with red labels and unlit icons, and swaps in spinning loaders. Only
	 * then does it start the worker, so results posted back overwrite this reset state.
	 */
	final void startDiagnosis() {
		resultText.setText("诊断中...");
		diagnosingLayout.setVisibility(View.VISIBLE);
		// Overwritten by the loading image below; all three status icons end up spinning until a
		// result clears them.
		connectionStatusIcon.setImageResource(R.drawable.ic_connection_fail);
		loadingIcon.setVisibility(View.GONE);
		connectionIcon.setImageResource(R.drawable.ic_wifi_n);
		dnsIcon.setImageResource(R.drawable.dns_nor_n);
		wifiLabel.setTextColor(Color.rgb(255, 0, 0));
		connectionLabel.setTextColor(Color.rgb(255, 0, 0));
		dnsLabel.setTextColor(Color.rgb(255, 0, 0));
		// Rotates from 359 to 0 degrees around the centre, once per second, with no end. One
		// instance is shared by all three icons, and clearAnimation on an icon stops only that
		// icon.
		RotateAnimation animation = new RotateAnimation(359.0f, 0.0f,
				Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
				0.5f);
		animation.setDuration(1000L);
		animation.setRepeatCount(Animation.INFINITE);
		wifiStatusIcon.setImageResource(R.drawable.ic_loading);
		wifiStatusIcon.setAnimation(animation);
		connectionStatusIcon.setImageResource(R.drawable.ic_loading);
		connectionStatusIcon.setAnimation(animation);
		dnsStatusIcon.setImageResource(R.drawable.ic_loading);
		dnsStatusIcon.setAnimation(animation);
		// The check runs off the main thread; its outcomes return through messageHandler, which
		// handleMessage processes.
		new Thread(new DiagnosisNetworkCheckTask(this)).start();
	}

	/**
	 * Compares the two DHCP-supplied DNS servers with the KnownDns array. A match on either sends
	 * what 4 with obj 5, which handleMessage shows as the hijacked text. No match sends obj 4,
	 * shown as DNS normal, and then starts the HTTP probe.
	 */
	final void checkDnsServers() {
		dhcpInfo = wifiManager.getDhcpInfo();
		String[] ips = { getDot(dhcpInfo.dns1), getDot(dhcpInfo.dns2) };
		String[] knownDns = getResources().getStringArray(R.array.KnownDns);
		boolean isKnown = false;
		for (String dns : ips) {
			for (String knownDn : knownDns) {
				if (knownDn.equals(dns)) {
					isKnown = true;
					// This break leaves only the known-list loop; the check after it also leaves
					// the outer loop, so dns2 is never compared once dns1 matches.
					break;
				}
			}
			if (isKnown) {
				break;
			}
		}
		if (isKnown) {
			Message msg = messageHandler.obtainMessage(4);
			msg.obj = 5;
			messageHandler.sendMessage(msg);
		} else {
			Message msg = messageHandler.obtainMessage(4);
			msg.obj = 4;
			messageHandler.sendMessage(msg);
			checkInternetAccess();
		}
	}

	/**
	 * Sends an asynchronous GET to a fixed public site, and HttpUtils hands the outcome to
	 * DiagnosisHttpCallback bound to this activity. Cached responses for this request count as
	 * fresh for 10000 ms.
	 */
	private void checkInternetAccess() {

		HttpUtils httpUtils = new HttpUtils();
		httpUtils.configCurrentHttpCacheExpiry(10000L);
		httpUtils.send(HttpMethod.GET, "http://www.baidu.com",
				new DiagnosisHttpCallback(this));
	}

	/**
	 * Listens for connectivity changes from creation onward; onDestroy undoes the registration.
	 */
	private void registerNetworkReceiver() {
		networkReceiver = new DiagnosisNetworkReceiver(this);
		IntentFilter filter = new IntentFilter();
		filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
		registerReceiver(networkReceiver, filter);
	}

	/**
	 * Main-thread dispatcher: what 1 requests remote diagnostics, 2 opens the warning screen, 102
	 * reruns the diagnosis, 3 and 4 report stage results with the stage number in obj, and 20402
	 * carries the server reply. Always returns false after the base class has seen the message.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public boolean handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		case 1: {
			JSONObject params = new JSONObject();
			try {
				// Defaults to "0" when no account is stored, so the request is still sent.
				String account = preferences.getString("account", "0");
				Log.e("cy", account);
				params.put("account", account);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			Map requestMap = new HashMap();
			// The JSON text travels as the single form field parame; 20402 is the message code
			// under which the reply is handled below.
			requestMap.put("parame", params.toString());
			RequestUtils.startPostRequest(this, messageHandler, requestMap,
					"/account/remoteDiagnostics.htm", 20402);
			break;
		}
		case 2:
			openBandWarning();
			break;
		// Wi-Fi came on: hides the settings and action buttons and reruns startDiagnosis from a
		// fresh reset.
		case 102:
			Toast.makeText(this, "WiFi已开启，正在诊断", Toast.LENGTH_SHORT).show();
			topIcon.setImageResource(R.drawable.ic_diagnosing);

			wifiSettingsButton.setVisibility(View.GONE);
			actionButton.setVisibility(View.GONE);
			startDiagnosis();
			break;
		case 3:
			// obj must be a boxed Integer. Stage 0 is Wi-Fi, 1 is the connection, and 2 and 3 are
			// DNS with different texts. Any other value marks all three stages failed and shows
			// the Wi-Fi-off text.
			int currentStatus = (Integer) msg.obj;
			if (currentStatus == 0) {
				wifiStatusIcon.clearAnimation();
				wifiStatusIcon.setImageResource(R.mipmap.ic_stage_fail);
			} else if (currentStatus == 1) {
				connectionStatusIcon.clearAnimation();
				connectionStatusIcon.setImageResource(R.mipmap.ic_stage_fail);
			} else if (currentStatus == 2) {
				dnsStatusIcon.clearAnimation();
				dnsStatusIcon.setImageResource(R.mipmap.ic_stage_fail);
				String dnsAbnormalText = resources
						.getString(R.string.dns_abnormal);
				// An empty account stays empty. Otherwise a fixed domain suffix is appended once,
				// so an account that already contains it is left as it is.
				String account = preferences.getString("account", "");
				if (!("".equals(account))) {
					if (account.indexOf("@isp.example") == -1) {
						account += "@isp.example";
					}
				}
				// Every occurrence of the account label in the resource text is replaced by the
				// account, even when it is empty.
				dnsAbnormalText = dnsAbnormalText.replace("家宽账号", account);
				resultText.setText(dnsAbnormalText);
			} else if (currentStatus == 3) {
				dnsStatusIcon.clearAnimation();
				dnsStatusIcon.setImageResource(R.mipmap.ic_stage_fail);
				resultText.setText(resources.getString(R.string.dns_normal));
			} else {
				wifiStatusIcon.clearAnimation();
				wifiStatusIcon.setImageResource(R.mipmap.ic_stage_fail);
				connectionStatusIcon.clearAnimation();
				connectionStatusIcon.setImageResource(R.mipmap.ic_stage_fail);
				dnsStatusIcon.clearAnimation();
				dnsStatusIcon.setImageResource(R.mipmap.ic_stage_fail);
				resultText.setText("WiFi未开启，无法进行手机端的诊断");
			}
			// Any failure result ends the run, so both buttons come back.
			serviceButton.setVisibility(View.VISIBLE);
			actionButton.setVisibility(View.VISIBLE);
			break;
		case 4:
			// Stages 0, 1 and 2 mark Wi-Fi, connection and DNS passed, and 3 fails both connection
			// and DNS. Stages 4 and 5 are the DNS verdicts from checkDnsServers: 4 passes the
			// connection stage and 5 fails the DNS stage. Only 2, 3 and 5 show the buttons, and
			// other values change nothing.
			int currentStages = (Integer) msg.obj;
			if (currentStages == 0) {
				wifiStatusIcon.clearAnimation();
				wifiStatusIcon.setImageResource(R.drawable.right_icon);
				wifiLabel.setTextColor(Color.rgb(5, 213, 252));
				resultText.setText("WiFi已开启");

			} else if (currentStages == 1) {
				connectionStatusIcon.clearAnimation();
				connectionStatusIcon.setImageResource(R.drawable.right_icon);
				connectionIcon.setImageResource(R.drawable.ic_wifi);
				connectionLabel.setTextColor(Color.rgb(5, 213, 252));
				resultText.setText("WiFi连接");

			} else if (currentStages == 2) {
				dnsStatusIcon.clearAnimation();
				dnsStatusIcon.setImageResource(R.drawable.right_icon);
				dnsIcon.setImageResource(R.drawable.dns_nor);
				dnsLabel.setTextColor(Color.rgb(5, 213, 252));
				// Read again here because the network may have changed since onCreate.
				activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
				wifiInfo = wifiManager.getConnectionInfo();
				// getExtraInfo and getSSID wrap the name in quotes, and the quotes are removed.
				// When there is no active network, or it reports no extra info, the SSID from
				// wifiInfo is used instead.
				if (activeNetworkInfo != null && activeNetworkInfo.getExtraInfo() != null) {
					resultText.setText("当前已接入WiFi："
							+ activeNetworkInfo.getExtraInfo().replaceAll("\"",
									"") + "\n" + resources.getString(R.string.internet_restricted));
					// Stored with ';' instead of a newline so the 20402 reply can prefix it to the
					// saved report.
					preferences
							.edit()
							.putString(
									"wifiDetail",
									"当前已接入WiFi："
											+ activeNetworkInfo.getExtraInfo()
													.replaceAll("\"", "")
											+ ';'
											+ resources.getString(R.string.internet_restricted))
							.commit();
				} else {
					// If getConnectionInfo returns null, resultText and wifiDetail keep their
					// previous values.
					if (wifiManager.getConnectionInfo() != null) {
						resultText.setText("当前已接入WiFi："
								+ wifiInfo.getSSID().replace("\"", "") + "\n" + resources.getString(R.string.internet_restricted));
						preferences
								.edit()
								.putString(
										"wifiDetail",
										"当前已接入WiFi："
												+ wifiInfo.getSSID().replace(
														"\"", "") + ';'
												+ resources.getString(R.string.internet_restricted))
								.commit();
					}
				}
				// Stage 2 finishes the run: the loader stops and both buttons return.
				diagnosingLayout.setVisibility(View.VISIBLE);
				failureLayout.setVisibility(View.GONE);
				loadingIcon.clearAnimation();
				serviceButton.setVisibility(View.VISIBLE);
				actionButton.setVisibility(View.VISIBLE);
			} else if (currentStages == 3) {
				resultText.setText(resources.getString(R.string.dns_abnormal));
				connectionStatusIcon.clearAnimation();
				connectionStatusIcon.setImageResource(R.mipmap.ic_stage_fail);
				dnsStatusIcon.clearAnimation();
				dnsStatusIcon.setImageResource(R.mipmap.ic_stage_fail);
				serviceButton.setVisibility(View.VISIBLE);
				actionButton.setVisibility(View.VISIBLE);
			} else if (currentStages == 4) {
				connectionStatusIcon.clearAnimation();
				connectionStatusIcon.setImageResource(R.drawable.right_icon);
				connectionIcon.setImageResource(R.drawable.ic_wifi);
				connectionLabel.setTextColor(Color.rgb(5, 213, 252));
				resultText.setText("DNS正常");
			} else if (currentStages == 5) {
				resultText.setText(resources.getString(R.string.dns_hijacked));
				connectionStatusIcon.clearAnimation();
				connectionStatusIcon.setImageResource(R.drawable.right_icon);
				dnsStatusIcon.clearAnimation();
				dnsStatusIcon.setImageResource(R.mipmap.ic_stage_fail);
				serviceButton.setVisibility(View.VISIBLE);
				actionButton.setVisibility(View.VISIBLE);
			}
			break;
		case 20402:
			// Only a 200 status in arg1 is handled; anything else leaves the screen unchanged.
			if (200 == msg.arg1) {
				serviceButton.setText("在线客服");
				// From here on, the service button opens online support instead of using the
				// listener set in initViews.
				serviceButton
						.setOnClickListener(new DiagnosisOnlineClickListener(
								this));
				// JsonParser.extractData pulls the payload out of the raw reply text before it is
				// parsed as an object.
				String jsonData = JsonParser.extractData(msg.obj.toString());
				try {
					JSONObject json = new JSONObject(jsonData);
					// Two parallel reports are built. sb starts with the saved wifiDetail line and
					// uses ';' separators for storage. sb2 starts with the account line and uses
					// newlines for display.
					StringBuilder sb = new StringBuilder();
					sb.append(preferences.getString("wifiDetail", ""));
					StringBuilder sb2 = new StringBuilder();
					sb2.append("家宽账号：").append(preferences.getString("account", "0")).append("\n");
					// getString throws on a missing key, which jumps to the catch below and skips
					// the display. By then the service button has already been switched and
					// resultMap may be partly filled.
					String rspCode = json.getString("rspCode");
					resultMap.put("rspCode", rspCode);

					String status = json.getString("userStatus");
					resultMap.put("status", status);

					String isOnline = json.getString("userOnline");
					resultMap.put("isOnline", isOnline);

					String matchCondition = json.getString("matchCondition");
					resultMap.put("matchCondition", matchCondition);

					String userAccesssMode = json.getString("userAccesssMode");
					resultMap.put("userAccesssMode", userAccesssMode);

					String lastAccTime = json.getString("lastAccTime");

					String lastOfflineTime = json
							.getString("lastOfflineTime");

					String lastAccFailReason = json.getString("lastAccFailRea");
					resultMap.put("lastFailRea", lastAccFailReason);
					String suggestBrief = json.getString("suggestBrief");

					// Only the exact string "1" counts as available or online; any other value,
					// including empty, gets the negative label.
					if ("1".equals(status)) {
						sb2.append("1.").append("宽带账号状态：").append("可用")
								.append("\n");
						sb.append("1.").append("宽带账号状态：").append("可用")
								.append(";");
					} else {
						sb2.append("1.").append("宽带账号状态：").append("不可用")
								.append("\n");
						sb.append("1.").append("宽带账号状态：").append("不可用")
								.append(";");
					}

					if ("1".equals(isOnline)) {
						sb2.append("2.").append("宽带在线状态：").append("在线")
								.append("\n");
						sb.append("2.").append("宽带在线状态：").append("在线")
								.append(";");
					} else {
						sb2.append("2.").append("宽带在线状态：").append("离线")
								.append("\n");
						sb.append("2.").append("宽带在线状态：").append("离线")
								.append(";");
					}

					// An empty time shows the unknown label, and any other value is shown as
					// given; the same rule applies to the next three items.
					if ("".equals(lastAccTime)) {
						sb2.append("3.").append("最后登入时间：").append("未知")
								.append("\n");
						sb.append("3.").append("最后登入时间：").append("未知")
								.append(";");
					} else {
						sb2.append("3.").append("最后登入时间：")
								.append(lastAccTime).append("\n");
						sb.append("3.").append("最后登入时间：")
								.append(lastAccTime).append(";");
					}

					if ("".equals(lastOfflineTime)) {
						sb2.append("4.").append("最后下线时间：").append("未知")
								.append("\n");
						sb.append("4.").append("最后下线时间：").append("未知")
								.append(";");
					} else {
						sb2.append("4.").append("最后下线时间：")
								.append(lastOfflineTime).append("\n");
						sb.append("4.").append("最后下线时间：")
								.append(lastOfflineTime).append(";");
					}

					if ("".equals(lastAccFailReason)) {
						sb2.append("5.").append("上次异常原因：").append("未知")
								.append("\n");
						sb.append("5.").append("上次异常原因：").append("未知")
								.append(";");

					} else {
						sb2.append("5.").append("上次异常原因：")
								.append(lastAccFailReason).append("\n");
						sb.append("5.").append("上次异常原因：")
								.append(lastAccFailReason).append(";");
					}

					if ("".equals(suggestBrief)) {
							sb2.append("6.").append("故障排查建议：").append("未知")
									.append("\n");
							sb.append("6.").append("故障排查建议：").append("未知")
									.append(";");
						
					} else {
						sb2.append("6.").append("故障排查建议：").append(suggestBrief).append("\n");
						// In the stored text this last item has no trailing ';', unlike the
						// unknown branch above.
						sb.append("6.").append("故障排查建议：").append(suggestBrief);
					}
					detailLayout.setVisibility(View.VISIBLE);
					resultText.setText(sb2.toString());
					// buffer holds the stored report and oldTime the time it was saved, in
					// milliseconds since the epoch; each commit writes synchronously.
					preferences.edit().putString("buffer", sb.toString()).commit();
					preferences.edit().putLong("oldTime", System.currentTimeMillis()).commit();
				} catch (Exception e) {
					
					e.printStackTrace();
				}
			}
			break;
		}
		return false;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_diagnosis);
		// Registered first; onDestroy undoes it.
		registerNetworkReceiver();
		connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		// Connecting counts as connected here.
		wifiConnected = connectivityManager
				.getNetworkInfo(ConnectivityManager.TYPE_WIFI)
				.isConnectedOrConnecting();
		activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
		wifiManager = (WifiManager) getSystemService(Context.WIFI_SERVICE);
		wifiInfo = wifiManager.getConnectionInfo();
		preferences = getSharedPreferences("familybandpublic", Context.MODE_PRIVATE);
		resources = getResources();
		
		// The views must exist before the branch below touches them.
		initViews();
		// The check runs only when Wi-Fi is connected or connecting and some network is active.
		// Otherwise the Wi-Fi stage is marked failed and the settings button is offered in its
		// place.
		if (wifiConnected && activeNetworkInfo != null) {
			actionButton.setVisibility(View.GONE);
			startDiagnosis();
		} else {
			wifiStatusIcon.setImageResource(R.mipmap.ic_stage_fail);
			wifiLabel.setTextColor(Color.parseColor("#ff0000"));
			topIcon.setImageResource(R.drawable.ic_diagnosse_ok);
			resultText.setText("WiFi未开启，无法进行手机端的诊断");
			wifiSettingsButton.setVisibility(View.VISIBLE);
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Null only if onCreate did not reach registerNetworkReceiver.
		if (networkReceiver != null) {
			unregisterReceiver(networkReceiver);
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		// onPageEnd here pairs with onPageStart in onResume under the same page name.
		MobclickAgent.onPageEnd("诊断界面");
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onRestart() {
		super.onRestart();

	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("诊断界面");
		MobclickAgent.onResume(this);
	}
}
