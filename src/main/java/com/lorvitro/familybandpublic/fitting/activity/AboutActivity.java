/*
 * Shows the app's installed version and checks the server for a newer package, turning the update
 * row on or off from the result. Replies arrive in handleMessage, keyed by msg.what: 20702 is the
 * package query, 900 is the network-choice dialog and 1 opens the installer on a stored file path.
 * The fileName and fileSize taken from the package reply let isApkDownloaded check a copy on
 * external storage. ensureNetwork and handleMobileChoice share the "ismobilecom" preference, which
 * records that the user agreed to continue on mobile data.
 */
package com.lorvitro.familybandpublic.fitting.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lorvitro.familybandpublic.R;
import com.lorvitro.familybandpublic.application.MyApplication;
import com.lorvitro.familybandpublic.base.BaseActivity;
import com.lorvitro.familybandpublic.common.DialogHelper;
import com.lorvitro.familybandpublic.common.JsonParser;
import com.lorvitro.familybandpublic.common.RequestUtils;
import com.lorvitro.familybandpublic.common.StorageUtils;
import com.lorvitro.familybandpublic.diagnosis.activity.WifiConnectActivity;
import com.lorvitro.familybandpublic.feedback.activity.INeedFeedBackActivity;
import com.lorvitro.familybandpublic.login.activity.login_check_telphone;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class AboutActivity extends BaseActivity {
	/**
	 * Set in onCreate and read by ensureNetwork and handleMobileChoice, so neither may run before
	 * onCreate.
	 */
	SharedPreferences prefs;
	private TextView titleView;
	private LinearLayout titleBackLayout;
	private TextView versionView;
	private RelativeLayout versionLayout;
	private RelativeLayout updateLayout;
	private TextView updateInfoView;
	private TextView feedbackView;
	private RelativeLayout protocolLayout;
	private ImageView updateIcon;
	/**
	 * Set from the 20702 reply; a JSON failure there resets it to an empty string and fileSize to
	 * 0.
	 */
	private String fileName;
	private long fileSize;

	/**
	 * Raw body of the last successful package reply; until one arrives it holds the text "null".
	 */
	String latestResponse = "null";
	private List versionList;

	/**
	 * Becomes true only on a status-200 reply, so onResume keeps re-sending the query until one
	 * succeeds.
	 */
	private boolean dataLoaded = false;

	/**
	 * Posts an empty parameter map; the tag 20702 matches the case in handleMessage that reads the
	 * reply.
	 */
	private void requestLatestPackage() {
		HashMap params = new HashMap();
		RequestUtils
				.startPostRequest(this, messageHandler, params, "/pav/getLP.htm", 20702);
	}

	/**
	 * Returns true when Wi-Fi is connected and there is an active network, or when mobile data is
	 * connected and the user has already accepted it. For example, with Wi-Fi off, mobile on and
	 * "ismobilecom" at "0", it shows the dialog and returns false. With no network at all it opens
	 * WifiConnectActivity, finishes this screen and returns false.
	 */
	final boolean ensureNetwork(int handlerWhat) {
		ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		// ConnectivityManager.TYPE_WIFI， wifi网络
		// ConnectivityManager.TYPE_MOBILE：移动网络
		boolean wifiState = connectivityManager.getNetworkInfo(
				ConnectivityManager.TYPE_WIFI).isConnectedOrConnecting();

		// 判断联网是否成功
		NetworkInfo activeNetInfo = connectivityManager.getActiveNetworkInfo();
		((WifiManager) getSystemService(Context.WIFI_SERVICE)).getConnectionInfo();
		// A device without a mobile radio has no mobile network info.
		boolean mobileState = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE) != null
				&& connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).isConnectedOrConnecting();

		boolean networkReady = false;
		// 联网成功可用
		if (wifiState && activeNetInfo != null) {
			networkReady=true;
		}else if (mobileState) {
			// "0" is the default and means no choice has been stored yet; any other stored value
			// skips the dialog.
			String ismobilecom = prefs.getString("ismobilecom", "0");
			if("0".equals(ismobilecom)){
				String title = "wifi已关闭提示";
				String msg = "是否使用移动网络继续余下所有操作";
				String button_close = "开启wifi";
				String button_cancel = "使用";
				// 900 is the case in handleMessage that reads this dialog's button from arg1 and
				// passes arg2 on to handleMobileChoice.
				DialogHelper.showCustomDialog(this, messageHandler, title,msg, button_close,button_cancel,900, handlerWhat);
			}else{
				networkReady=true;
			}
		} else {
			// Finishing here means a caller that gets false is running on a closing activity.
			Intent intent = new Intent();
			intent.setClass(AboutActivity.this,WifiConnectActivity.class);
			startActivity(intent);
			finish();
		}
		return networkReady;
	}

	/**
	 * Stores "1" before branching, so every choice stops later ensureNetwork calls from asking
	 * again. Only choice 1 acts further: while "telphone" still holds its placeholder default it
	 * shows a notice and opens the phone check; otherwise it opens feedback and records an
	 * analytics event.
	 */
	public void handleMobileChoice(int choice) {
		prefs.edit().putString("ismobilecom", "1").commit();
		Intent intent = new Intent();
		switch (choice) {
		case 1:
			String telphone = prefs.getString("telphone", "验证手机号");
			if(telphone.equals("验证手机号")){
				Toast.makeText(this, "请关联宽带后，再操作", Toast.LENGTH_LONG).show();
				((MyApplication) getApplication()).setUserInfo("shits");
				intent.setClass(this, login_check_telphone.class);
				startActivity(intent);
			}else{
			intent.setClass(this, INeedFeedBackActivity.class);
			startActivity(intent);
			// 记录进入“意见反馈”的次数
			MobclickAgent.onEvent(this, "feedBack");
			}
			break;
		default:
			break;
		}
	}

	/**
	 * Looks for fileName under the "Familyband" folder of external storage. It returns true only
	 * if the file exists and its length equals fileSize. For example, with fileSize 5000 and a
	 * 4000-byte file, the partial file is deleted and the result is false; any exception also
	 * yields false.
	 */
	public boolean isApkDownloaded() {
		String sd_path = StorageUtils.getExternalStorageDir()
				+"/Familyband/" +fileName;
		Log.e("wg", "路径" + sd_path);
		try {
			File f = new File(sd_path);
			if (f.exists()) {
				if(f.exists() && f.length() != fileSize){
					f.delete();
					return false;
				}
				return true;
			}else {
				return false;
			}
		} catch (Exception e) {

		}
		return false;
	}

	/**
	 * Binds the views and attaches the click listeners, each built with this activity.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.about_settings);

		prefs = getSharedPreferences("familybandpublic", Context.MODE_PRIVATE);

		versionLayout = (RelativeLayout) findViewById(R.id.about_settings_layout_version);

		titleView = (TextView) findViewById(R.id.common_title);
		titleView.setText("关于");

		titleBackLayout = (LinearLayout) findViewById(R.id.common_main_leftLayout);
		titleBackLayout.setOnClickListener(new CloseAboutListener(this));

		versionView = (TextView) findViewById(R.id.about_settings_version);
		updateInfoView = (TextView) findViewById(R.id.about_settings_update_info);
		updateIcon = (ImageView) findViewById(R.id.about_settings_update_icon);
		updateLayout = (RelativeLayout) findViewById(R.id.about_settings_layout_update_info);

		protocolLayout = (RelativeLayout) findViewById(R.id.about_settings_layout_protocol);
		protocolLayout.setOnClickListener(new FeedbackClickListener(this));

		// If the package lookup fails, the version label keeps its layout text.
		PackageManager manager = getPackageManager();
		try {
			PackageInfo info = manager.getPackageInfo(getPackageName(), 0);
			String version = info.versionName;
			versionView
					.setText("当前版本："
							+ version);
		} catch (PackageManager.NameNotFoundException e1) {
			e1.printStackTrace();
		}

		updateLayout.setOnClickListener(new UpdateClickListener(this));

		feedbackView = (TextView) findViewById(R.id.about_settings_feedback);
		feedbackView.setOnClickListener(new OpenWebsiteListener(this));

		versionLayout
		.setOnClickListener(new OpenIntroductListener(this));
	}
	
	@Override
	public boolean	handleMessage(Message msg) {

		switch (msg.what) {
		case 20702:
			// Only status 200 is handled; any other status leaves dataLoaded false, so the next
			// onResume retries.
			if (200 == msg.arg1) {
				dataLoaded = true;
				String data = msg.obj.toString();
				PackageManager manager = getPackageManager();
				PackageInfo info = null;
				try {
					info = manager.getPackageInfo(getPackageName(), 0);
				} catch (PackageManager.NameNotFoundException e1) {
					e1.printStackTrace();
				}
				int version;
				// A missing package info gives -1, so any positive server version counts as newer.
				version = info != null ? info.versionCode : -1;
				latestResponse = msg.obj.toString();
				// The top-level "data" field is itself a JSON string, which is parsed again to
				// read fileName and hSize.
				try {
					String dataLatest = new JSONObject(latestResponse)
					.getString("data");
					JSONObject object = new JSONObject(dataLatest);
					fileName = object.getString("fileName");
					fileSize = object.getLong("hSize");
				} catch (JSONException e) {
					fileName = "";
					fileSize = 0;
					e.printStackTrace();
				}

				// A literal "null" from extractData leaves the update row untouched. Otherwise
				// index 0 holds the newest version code as a string and index 1 holds the text
				// shown. For example, installed 12 against "13" shows index 1 and enables the row.
				String json = JsonParser.extractData(data);
				if (!json.equals("null")) {
					versionList = JsonParser.parseUpdateInfo(json);
					int latestVersion = Integer.parseInt((String) versionList
							.get(0));
					if (version < latestVersion) {
						updateInfoView
								.setText("有可用版本："
										+ (versionList.get(1)).toString());
						updateLayout.setEnabled(true);
						updateIcon.setVisibility(View.VISIBLE);
					} else {
						updateInfoView.setText("已经是最新版本");
						updateLayout.setEnabled(false);
						updateIcon.setVisibility(View.GONE);
					}
				}
			}
			break;
		// arg1 1 switches Wi-Fi on; arg1 0 treats arg2 as the user's choice.
		case 900:
			if (msg.arg1 == 1) {
				WifiManager wifiManager = (WifiManager) getSystemService(Context.WIFI_SERVICE);
				wifiManager.setWifiEnabled(true);
			} else if (msg.arg1 == 0) {
				handleMobileChoice(msg.arg2);
			}
			break;
		case 1:
			Intent intent = new Intent(Intent.ACTION_VIEW);
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			SharedPreferences sharedPreferences = 
			AboutActivity.this.getSharedPreferences("familybandpublic", Context.MODE_PRIVATE);
			intent.setDataAndType(Uri.parse("file://"+sharedPreferences.getString("latestAPK", "")),
			"application/vnd.android.package-archive");
			startActivity(intent);
			break;
		default:
			break;
		}
		// Every case falls through to the base handler.
		return super.handleMessage(msg);
	}

	/**
	 * Ends the analytics page timing that onResume starts.
	 */
	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("关于界面");
		MobclickAgent.onPause(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("关于界面");
		MobclickAgent.onResume(this);
		// Runs on every resume until a reply has loaded, including the first one after onCreate.
		if(!dataLoaded){
			requestLatestPackage();
		}
	}

}
