/*
 * Shows the user's phone number and the first linked broadband account, parsed from the
 * accountData intent extra, and lets the user refresh a remote diagnosis of that account. onCreate
 * loads the shared preferences, wires the listeners and the receiver, then either fills the
 * account fields or shows the no-account state. A refresh click posts message 1 to the handler,
 * which sends a POST request. Its reply arrives as message 20402 and is shown as a three-line
 * status. AccountChangeReceiver rewrites the fields and posts message 300 to bring back the
 * refresh button. The account number and bandwidth are also written to preferences.
 */
package com.lorvitro.familybandpublic.fitting.activity;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lorvitro.familybandpublic.R;
import com.lorvitro.familybandpublic.base.BaseActivity;
import com.lorvitro.familybandpublic.common.JsonParser;
import com.lorvitro.familybandpublic.common.RequestUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class Personal_InformationActivity extends BaseActivity {

	private LinearLayout backLayout;
	private LinearLayout logoutLayout;
	private TextView titleText;
	private ImageView headImage;
	private Button associateButton;
	private TextView phoneText;
	private TextView accountText;
	private TextView addressText;
	private TextView telphoneText;
	private TextView bandSizeText;
	private TextView expirationText;
	private Button refreshButton;
	private TextView statusText;
	private TextView linkAccountText;
	private ImageView statusIcon;
	private TextView noAccountText;
	private RelativeLayout bandInfoLayout;
	private TextView logoutText;

	/**
	 * Holds the latest diagnosis values under errorCode, status and isOnline; each successful
	 * 20402 reply overwrites them.
	 */
	private Map statusMap = new HashMap();

	private AccountChangeReceiver accountReceiver;

	/**
	 * Package-private so that listeners in this package can read and edit the same preferences; it
	 * is loaded in onCreate.
	 */
	SharedPreferences preferences = null;

	/**
	 * Holds the maps from JsonParser.parseAccounts, or an empty list when accountData is the
	 * string null or noAccount.
	 */
	private List accountList;
	private String accountData;

	/**
	 * Listens for CHANGE_ACCOUNT and DELETE_All_ACCOUNT; onDestroy unregisters the receiver, so it
	 * lives as long as the activity.
	 */
	private void registerAccountReceiver() {
		accountReceiver = new AccountChangeReceiver(this);
		IntentFilter filter = new IntentFilter();
		filter.addAction("CHANGE_ACCOUNT");
		filter.addAction("DELETE_All_ACCOUNT");
		registerReceiver(accountReceiver, filter);
	}

	/**
	 * The account text always comes from the first map, while address, phone, expiration and
	 * bandwidth come from the map at index. The only caller passes 0, so both point to the same
	 * account.
	 */
	private void fillAccountInfo(int index) {
		if (accountList != null && accountList.size() > 0) {
			Map map = (Map) accountList.get(0);// 取第一个账号
			accountText.setText("" + map.get("band_account"));
			String bandAccount = "" + map.get("band_account");
			SharedPreferences.Editor editor = preferences.edit();
			// The text after the full-width colon is saved as account; for example, x：123 stores
			// 123.
			String[] strs = bandAccount.split("：");
			if (strs.length > 0) {
				editor.putString("account", strs[1] + "");
			}

			addressText.setText(""
					+ ((Map) accountList.get(index)).get("account_address"));
			telphoneText.setText(""
					+ ((Map) accountList.get(index)).get("account_telphone"));
			expirationText.setText(""
					+ ((Map) accountList.get(index)).get("expiration_time"));

			// bandSize
			String bandSize = "" + ((Map) accountList.get(index)).get("bandSize");
			Log.e("lihua", bandSize);
			String[] size = bandSize.split("：");
			bandSizeText
					.setText("" + ((Map) accountList.get(index)).get("bandSize"));

			// The literal 未知 is stored as 0. Otherwise the text between the dash and the last
			// character is parsed: 20-50M gives beginIndex 2 and endIndex 6, so substring(3, 5)
			// yields 50.
			if ("未知".equals(size[1])) {
				editor.putInt("broadBandSize", 0);
			} else {
				// 取“-”之后、去掉最后一个字符的数值作为带宽
				int endIndex = size[1].length();
				int beginIndex = size[1].indexOf("-");
				editor.putInt("broadBandSize", Integer.parseInt(
						size[1].substring(beginIndex + 1, endIndex - 1)));
			}
			// All edits made in this method, including the account, are persisted only by this
			// asynchronous apply.
			editor.apply();
		}
	}

	/**
	 * Called by AccountChangeReceiver to replace all five fields with the broadcast's strings;
	 * nothing is written to preferences here.
	 */
	final void showAccountInfo(String account, String address, String telphone,
			String expiration, String bandSize) {
		accountText.setText(account);
		addressText.setText(address);
		telphoneText.setText(telphone);
		expirationText.setText(expiration);
		bandSizeText.setText(bandSize);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_personal_information);

		if (preferences == null) {
			preferences = getSharedPreferences("familybandpublic",
					Context.MODE_PRIVATE);
		}

		titleText = (TextView) findViewById(R.id.title_text);

		// 注销
		logoutText = (TextView) findViewById(R.id.setting_logout_text);
		logoutText.setVisibility(View.VISIBLE);
		logoutText.setText("注销");

		logoutLayout = (LinearLayout) findViewById(R.id.title_rightbutton);
		logoutLayout.setVisibility(View.VISIBLE);
		logoutLayout.setOnClickListener(new LogoutClickListener(this));

		titleText.setText("个人资料");

		headImage = (ImageView) findViewById(R.id.type_head_image);
		associateButton = (Button) findViewById(R.id.associated_account_button);
		// The getString default doubles as the no-account marker: when account is missing or equal
		// to it, the associate button is hidden.
		if (("关联宽带").equals(preferences.getString("account", "关联宽带"))) {
			associateButton.setVisibility(View.GONE);
		}

		associateButton
				.setOnClickListener(new OpenAccountListListener(this));

		backLayout = (LinearLayout) findViewById(R.id.title_leftbutton);
		backLayout.setOnClickListener(new ClosePersonalListener(this));
		statusIcon = (ImageView) findViewById(R.id.account_status_image);
		Intent intent = this.getIntent();
		accountData = intent.getStringExtra("accountData");

		Log.i("sy", accountData);
		phoneText = (TextView) findViewById(R.id.setting_telphone);
		accountText = (TextView) findViewById(R.id.setting_account);
		addressText = (TextView) findViewById(R.id.setting_address);
		bandSizeText = (TextView) findViewById(R.id.setting_package_size);
		expirationText = (TextView) findViewById(R.id.setting_expiration);
		linkAccountText = (TextView) findViewById(R.id.link_accout_text);
		linkAccountText.setOnClickListener(new OpenLoginAccountListener(this));
		telphoneText = (TextView) findViewById(R.id.setting_account_telphone);
		phoneText.setText(preferences.getString("telphone", ""));
		noAccountText = (TextView) findViewById(R.id.no_associated_account);

		bandInfoLayout = (RelativeLayout) findViewById(R.id.account_info_layout);
		statusText = (TextView) findViewById(R.id.status_text);
		refreshButton = (Button) findViewById(R.id.refresh);
		refreshButton.setVisibility(View.VISIBLE);
		refreshButton.setOnClickListener(new RequestLoadingListener(this));

		// The same no-account test again, this time collapsing the band info area and showing the
		// no-account icon and text.
		if (("关联宽带").equals(preferences.getString("account", "关联宽带"))) {
			bandInfoLayout.setVisibility(View.GONE);
			statusIcon.setImageResource(R.drawable.home_diagnosis_de);
			noAccountText.setText("未关联宽带账号");
		}

		// The two sentinel strings mean there are no accounts and skip parsing; any other value is
		// parsed by JsonParser.parseAccounts together with the preferences.
		if (accountData.equals("null") || accountData.equals("noAccount")) {
			accountList = new ArrayList();
		} else {
			accountList = JsonParser
					.parseAccounts(accountData, preferences);
		}

		if (accountList.size() > 0) {
			fillAccountInfo(0);

			associateButton.setEnabled(true);
		} else {

			// The toast depends on which sentinel arrived; only noAccount, or a parse that yields
			// no accounts, reveals the link-account text.
			if (accountData.equals("null")) {
				Toast.makeText(Personal_InformationActivity.this, "没有相关账号信息,请注销后登陆",
						Toast.LENGTH_LONG).show();
			} else {
				Toast.makeText(Personal_InformationActivity.this,
						"没有相关账号信息,请返回关联账号", Toast.LENGTH_LONG).show();
				linkAccountText.setVisibility(View.VISIBLE);
			}

			associateButton.setEnabled(false);// 禁止按钮

			bandInfoLayout.setVisibility(View.GONE);
			statusIcon.setImageResource(R.drawable.home_diagnosis_de);
			noAccountText.setText("未关联宽带账号");
		}

		registerAccountReceiver();

	}

	@Override
	public void onDestroy() {
		if (accountReceiver != null) {
			unregisterReceiver(accountReceiver);
		}
		super.onDestroy();
	}

	/**
	 * Runs the refresh cycle on the activity's handler. Message 1 sends the diagnosis request,
	 * 20402 carries its reply with arg1 as the status, and 300 comes from AccountChangeReceiver.
	 */
	@Override
	public boolean handleMessage(Message msg) {
		switch (msg.what) {
		case 300: {
			refreshButton.setVisibility(View.VISIBLE);
			statusText.setVisibility(View.GONE);
			break;
		}
		case 20402: {
			// Replies whose arg1 is not 200 are ignored, and the views stay as they were.
			if (200 == msg.arg1) {
				// Visibility switches before parsing; a bad reply brings the refresh button back.
				statusText.setVisibility(View.VISIBLE);
				refreshButton.setVisibility(View.GONE);

				String res = msg.obj.toString();
				String status = JsonParser.extractData(res);

				try {
					JSONObject statusData = new JSONObject(status);
					StringBuilder sb = new StringBuilder();

					// getString throws if any of the four keys is missing, which sends the whole
					// reply to the catch below.
					String errorCode = statusData.getString("errorCode");
					statusMap.put("errorCode", errorCode);

					String statusString = statusData.getString("userStatus");
					statusMap.put("status", statusString);

					String onlineString = statusData.getString("userOnline");
					statusMap.put("isOnline", onlineString);

					String loginDate = statusData.getString("lastAccTime");
					// Only the string 1 counts as available or online; any other value, including
					// an empty one, gets the negative text.
					if ("1".equals(statusString)) {
						sb.append("1.宽带账号状态：可用").append("\n");
					} else {
						sb.append("1.宽带账号状态：不可用").append("\n");
					}

					if ("1".equals(onlineString)) {
						sb.append("2.宽带在线状态：在线").append("\n");
					} else {
						sb.append("2.宽带在线状态：离线").append("\n");
					}
					// An empty lastAccTime gets the fallback text instead of a blank time.
					if ("".equals(loginDate)) {
						sb.append("3.最后登入时间：未知");
					} else {
						sb.append("3.最后登入时间：" + loginDate);
					}

					statusText.setText(sb.toString());
				} catch (Exception e) {

					e.printStackTrace();
					refreshButton.setVisibility(View.VISIBLE);
					statusText.setVisibility(View.GONE);
				}

			}
			break;
		}
		case 1: {// 刷新状态
			JSONObject json = new JSONObject();
			try {
				// Sends the stored account, or the string 0 if none is saved, as JSON in the
				// parame form field; the reply returns here as 20402.
				String account = preferences.getString("account", "0");
				json.put("account", account);
			} catch (JSONException e1) {
				e1.printStackTrace();
			}

			Map map = new HashMap();
			map.put("parame", json.toString());

			RequestUtils.startPostRequest(this, messageHandler, map,
					"/account/remoteDiagnostics.htm",
					20402);

			break;

		}
		}
		return false;

	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("个人资料界面");
		MobclickAgent.onPause(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("个人资料界面");
		MobclickAgent.onResume(this);
	}
}
