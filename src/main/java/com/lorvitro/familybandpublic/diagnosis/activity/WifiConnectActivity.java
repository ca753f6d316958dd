/*
 * Shows WiFi connection state and leads the user on to the acceleration screen. onCreate fetches
 * the WiFi and connectivity services, binds views and registers a WifiStateReceiver for WiFi,
 * connectivity and app account broadcasts. handleMessage reacts to numeric codes: 102 sends a GET
 * to a fixed page, and WifiConnectSpeedCallback then reports success, switches to an embedded
 * browser through showWebFallback, or shows the mobile data button. Codes 1 and 103 go straight to
 * AccelerateActivity and finish. A static flag with a two-second timer makes back need two presses
 * to exit.
 */
package com.lorvitro.familybandpublic.diagnosis.activity;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;
import com.lorvitro.familybandpublic.R;
import com.lorvitro.familybandpublic.accelerate.activity.AccelerateActivity;
import com.lorvitro.familybandpublic.base.BaseFragmentActivity;
import com.lorvitro.familybandpublic.view.SlidingMenu;
import com.umeng.analytics.MobclickAgent;

import java.util.Timer;

public class WifiConnectActivity extends BaseFragmentActivity {
	/**
	 * Package-visible so that WifiConnectMenuListener can toggle it.
	 */
	SlidingMenu slidingMenu;
	/**
	 * Set true only by message 103, just before leaving for AccelerateActivity.
	 */
	boolean skipFlag = false;
	private LinearLayout menuButtonLayout;
	private RelativeLayout wifiStatusLayout;
	private TextView titleText;
	private ImageView iconImage;
	private TextView skipText;
	private LinearLayout accelerateLayout;
	/**
	 * statusText, detailText, wifiAnimView and mobileDataButton are package-visible because
	 * WifiConnectSpeedCallback and the click listeners update them directly.
	 */
	TextView statusText;
	TextView detailText;
	/**
	 * Both managers are assigned in onCreate before the receiver is registered, and listeners and
	 * callbacks read them through the activity.
	 */
	ConnectivityManager connectivityManager;
	WifiManager wifiManager;
	ImageView wifiAnimView;
	private Button wifiButton;
	Button mobileDataButton;
	private WebView webView;
	private TextView tipText;
	/**
	 * Non-null only after registerWifiReceiver has run; onDestroy unregisters it only in that
	 * case.
	 */
	private WifiStateReceiver receiver;
	/**
	 * Left empty without calling super, so the framework does not restore saved view state.
	 */
	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
	}
	
	/**
	 * Static, so it is shared by every instance and lives as long as the process. handleBackPress
	 * sets it on the first back press, and a second press while it is still true exits.
	 */
	static Boolean exitPressed = false;
	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before bindViews looks up views by id.
		setContentView(R.layout.activity_wifi_connect);
		connectivityManager=(ConnectivityManager)getSystemService(Context.CONNECTIVITY_SERVICE);
		wifiManager = (WifiManager) getSystemService(Context.WIFI_SERVICE);
		bindViews();
		registerWifiReceiver();
	}
	
	@Override
	public void onDestroy() {
		if (receiver != null) {
			// Guards against unregistering when onCreate ended before the receiver was registered.
			unregisterReceiver(receiver);
		}
		super.onDestroy();
	}
	private void registerWifiReceiver() {
		receiver = new WifiStateReceiver(this);
		// Besides the system WiFi and connectivity actions, the filter accepts the app's own login
		// and account broadcasts by their plain action strings. Senders must use exactly these
		// strings.
		IntentFilter filter = new IntentFilter();
		filter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
		filter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
		filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
		filter.addAction("LOGOUT_CHANGED_ACTION");
		filter.addAction("LOGIN_ACTION");
		filter.addAction("CHANGE_INFORMATION");
		filter.addAction("ASSOCIATED_ACCOUNT");
		filter.addAction("NO_ASSOCIATED_ACCOUNT");
		registerReceiver(receiver, filter);
	}
	private void bindViews() {
		titleText = (TextView) findViewById(R.id.title_text);
		titleText.setText(R.string.diagnostic_wifi_connect_success);
		skipText = (TextView) findViewById(R.id.skip_id);
		skipText.setText("跳过");
		skipText.setOnClickListener(new WifiConnectAccelerateListener(this));
		accelerateLayout = (LinearLayout) findViewById(R.id.accelerate_layout_id);
		accelerateLayout.setOnClickListener(new WifiConnectAccelerateListener(this));
		webView = (WebView) findViewById(R.id.webView_id);
		wifiStatusLayout = (RelativeLayout) findViewById(R.id.wifi_status_layout_id);
		statusText = (TextView) findViewById(R.id.status_text_id);
		tipText = (TextView) findViewById(R.id.online_tip_text_id);
		detailText = (TextView) findViewById(R.id.detail_status_desc_id);
		slidingMenu = (SlidingMenu) findViewById(R.id.sliding_menu);
		iconImage = (ImageView) findViewById(R.id.title_button_icon);
		iconImage.setImageResource(R.drawable.top_menu_icon_selector);
		menuButtonLayout = (LinearLayout) findViewById(R.id.title_button);
		menuButtonLayout.setOnClickListener(new WifiConnectMenuListener(this));
		wifiAnimView = (ImageView) findViewById(R.id.wifiImg);
		wifiButton = (Button) findViewById(R.id.gotoSetting_id);
		wifiButton.setOnClickListener(new WifiConnectWifiToggleListener(this));
		mobileDataButton = (Button) findViewById(R.id.set_mobile_data_id);
		mobileDataButton.setOnClickListener(new WifiConnectMobileDataListener(this));
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("WiFi已连接界面");
		MobclickAgent.onResume(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("WiFi已连接界面");
		MobclickAgent.onPause(this);
	}
	
	private void startInternetCheck(){
		HttpUtils httpUtils=new HttpUtils();
		// 10*1000L sets a cache expiry of 10 000 ms, so a repeated GET within ten seconds may be
		// answered from the HttpUtils cache.
		httpUtils.configCurrentHttpCacheExpiry(10*1000L);
    	// Each call creates a new HttpUtils and request, so every 102 message starts a separate
    	// check with its own callback.
    	httpUtils.send(HttpMethod.GET,"http://www.baidu.com",
			new WifiConnectSpeedCallback(this));
		
	}
	private void handleBackPress() {
		// The first press sets the flag and schedules WifiResetTimerTask to run after 2000 ms on a
		// new Timer. A press while the flag is true finishes the activity and ends the process
		// with System.exit(0).
		if (exitPressed == false) {
			exitPressed = true;
			Toast.makeText(this,"再按一次退出移动家庭宽带", Toast.LENGTH_SHORT).show();
			new Timer().schedule(new WifiResetTimerTask(this),2000);
		} else {
			finish();
			System.exit(0);
		}
	}
	
	/**
	 * Called by WifiConnectSpeedCallback when the GET fails with ClientProtocolException. It hides
	 * the status texts, the WiFi layout, both buttons and the tip, sets webMode, and shows the
	 * fixed page in the embedded WebView.
	 */
	final void showWebFallback() {
		statusText.setText("WiFi已连接，需要浏览器登录后使用");
		detailText.setText("WiFi已连接，需要浏览器登录后使用");
		Toast.makeText(this,"WiFi已连接，需要浏览器登录后使用",
				Toast.LENGTH_LONG).show();
		ConnectivityManager manager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
	    // Only logs whether the active network is available; the result does not change the steps
	    // below.
	    if(manager.getActiveNetworkInfo()!=null)
		{
			
			Log.d("zzz", "manager.getActiveNetworkInfo().isAvailable():"+manager.getActiveNetworkInfo().isAvailable());
		}
		statusText.setVisibility(View.GONE);
		detailText.setVisibility(View.GONE);
		wifiStatusLayout.setVisibility(View.GONE);
		mobileDataButton.setVisibility(View.GONE);
		wifiButton.setVisibility(View.GONE);
		tipText.setVisibility(View.GONE);
		webMode = true;
		webView.setVisibility(View.VISIBLE);
        webView.loadUrl("http://www.baidu.com");
        final WebSettings webSettings = webView.getSettings();  
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setLoadWithOverviewMode(true);
        
        webView.setWebChromeClient(new WifiWebChromeClient(this));   
        webView.setWebViewClient(new WifiWebViewClient(this));  

	}
	/**
	 * Starts false and is set true only by showWebFallback within this class.
	 */
	boolean webMode = false;
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// super.onKeyDown is not called, so the activity's default key handling does not run for
		// any key.
		switch(keyCode) {
		case KeyEvent.KEYCODE_BACK:
			handleBackPress();
			break;
		}
		return false;
	}

	@Override
	public boolean handleMessage(Message msg) {
		// The base class handles the message first; its result is ignored and false is always
		// returned.
		super.handleMessage(msg);
		switch(msg.what) {
		// Codes 103 and 1 both open AccelerateActivity and finish this screen; only 103 sets
		// skipFlag.
		case 103:
			skipFlag=true;
			Intent intent=new Intent();
			intent.setClass(WifiConnectActivity.this, AccelerateActivity.class);
			startActivity(intent);
			finish();
			break;
		// Starts the internet check and shows the connected WiFi icon, the skip text and the
		// accelerate layout. The callback then updates statusText as the request progresses.
		case 102:
			startInternetCheck();
			wifiAnimView.setImageResource(R.drawable.online_wifi_symbol);
			detailText.setText("WiFi已连接");
			skipText.setVisibility(View.VISIBLE);
			accelerateLayout.setVisibility(View.VISIBLE);
			break;
		case 1:
			Intent intent1=new Intent();
			intent1.setClass(WifiConnectActivity.this, AccelerateActivity.class);
			startActivity(intent1);
			finish();
			break;
		// Clears the background set by WifiConnectWifiToggleListener, which removes its waiting
		// animation, and hides the WiFi button. If WiFi is not yet connected or connecting, the
		// icon and text switch to the faulty state.
		case 101:
			detailText.setText("WiFi已开启");
			wifiAnimView.clearAnimation();
			wifiAnimView.setBackgroundDrawable(null);
			wifiAnimView.setImageResource(R.drawable.online_wifi_symbol);
			wifiButton.setVisibility(View.INVISIBLE);
			if (!connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI).isConnectedOrConnecting()) {
				wifiAnimView.setImageResource(R.drawable.online_wifi_symbol_faulty);
				detailText.setText("WiFi已开启,但未连接");
			}
			break;
		}
		return false;
	}

}
