/*
 * Runs the phone-verification login screen. Its views are wired to helper listeners that share
 * this activity's fields, and those listeners post requests through RequestUtils with
 * messageHandler and a number that handleMessage switches on. Reply 20101 starts the resend
 * countdown, and 20102 stores the login result in the familybandpublic preferences and routes to
 * the next screen. Replies 20202 and 20504 open screens with data requested during that routing.
 * Views and deviceInfo are created in onCreate before any listener can run, and analytics page
 * tracking is paired across onResume and onPause.
 */
package com.lorvitro.familybandpublic.login.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Message;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lorvitro.familybandpublic.R;
import com.lorvitro.familybandpublic.accelerate.activity.AccelerateActivity;
import com.lorvitro.familybandpublic.accelerate.service.getNewVersionService;
import com.lorvitro.familybandpublic.application.MyApplication;
import com.lorvitro.familybandpublic.associated_account.activity.login_associated_account;
import com.lorvitro.familybandpublic.base.BaseActivity;
import com.lorvitro.familybandpublic.common.JsonParser;
import com.lorvitro.familybandpublic.common.RequestUtils;
import com.lorvitro.familybandpublic.coveringquery.activity.QueryActivity;
import com.lorvitro.familybandpublic.feedback.activity.INeedFeedBackActivity;
import com.lorvitro.familybandpublic.fitting.activity.Personal_InformationActivity;
import com.lorvitro.familybandpublic.information.activity.Information_ListActivity;
import com.lorvitro.familybandpublic.information.model.InfoHolder;
import com.lorvitro.familybandpublic.online.activity.OnlineActivity;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class login_check_telphone extends BaseActivity {

	EditText phoneEdit;
	EditText codeEdit;
	private Button loginButton;
	Button codeButton;
	private CodeCountDownTimer countDownTimer;
	private LinearLayout accelerateLayout;
	private String accountData;
	// 添加用户管理手机信息
	TelephonyManager telephonyManager;
	// 登录所有信息传输
	InfoHolder deviceInfo;
	
	/**
	 * Puts the device id in deviceInfo's time, the SIM serial in its content and the phone text in
	 * its title. Any exception while reading the ids sets time and content to the same fixed text.
	 * The title is set outside the try so it is always filled, and LoginClickListener sends it as
	 * hPhonenumber.
	 */
	final void prepareLoginData() {
		try {
			TelephonyManager telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
			deviceInfo.setTime(telephonyManager.getDeviceId());
			deviceInfo.setContent(telephonyManager.getSimSerialNumber());

		} catch (Exception ex) {
			deviceInfo.setTime("android6受限");
			deviceInfo.setContent("android6受限");
		}
		deviceInfo.setTitle(phoneEdit.getText().toString());
	}

	private void initViews(){
		
		TextView mainTitle = (TextView) findViewById(R.id.main_tvTitle);
		mainTitle.setVisibility(View.INVISIBLE);
		
		
		TextView title = (TextView) findViewById(R.id.login_et_accountTv);
		TextView toast_title = (TextView) findViewById(R.id.myToast);
		toast_title.setText("您需要通过手机验证登录后，方可进行相应的操作");
		title.setText("验证");
		phoneEdit = (EditText) findViewById(R.id.login_et_phone);
		phoneEdit.addTextChangedListener(new PhoneLimitWatcher(this));
		codeEdit = (EditText) findViewById(R.id.login_et_checknum);
		codeEdit.addTextChangedListener(new CodeEditWatcher(this));
		loginButton = (Button) findViewById(R.id.login_btnLogin);
		codeButton = (Button) findViewById(R.id.login_btn_code);
		loginButton.setOnClickListener(new LoginClickListener(this));
		// Built once with 60000 ms in total and a tick every 1000 ms; it starts only when a 20101
		// reply reports status 200.
		countDownTimer = new CodeCountDownTimer(this, 60000, 1000);
		codeButton.setOnClickListener(new SendCodeClickListener(this));

		accelerateLayout = (LinearLayout) findViewById(R.id.login_layout_accelerate);
		accelerateLayout.setOnClickListener(new AccelerateClickListener(this));
	}
	@Override
	public boolean handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		case 20102:
			if(200 == msg.arg1){
				int hId = 0;
				int jkid = 0;
				String account = "";
				String hUuid = "";
				String hCity = "";
				// If a field is missing or the body does not parse, the remaining values keep
				// their defaults (hId 0, jkid 0, empty strings) and the update service is not
				// started. The login is still recorded, and a jkid of 0 sends the user to account
				// association.
				try {
					JSONObject jsonObject = new JSONObject(msg.obj.toString());
					JSONObject json = new JSONObject(jsonObject.getString("data"));
					hId = json.getInt("hId");
					jkid = json.getInt("jkid");
					account = json.getString("account");
					hUuid = json.getString("hUuid");
					hCity = json.getString("hCity");
					Intent getNewVersionIntent = new Intent(login_check_telphone.this,
							getNewVersionService.class);
					getNewVersionIntent.putExtra("isupdate", false);
					startService(getNewVersionIntent);

				} catch (JSONException e) {
					e.printStackTrace();
				}
				// Each value is committed synchronously, so all of them are stored before the
				// LOGIN_ACTION broadcast goes out.
				SharedPreferences sp = getSharedPreferences("familybandpublic",
						Activity.MODE_PRIVATE);
				sp.edit().putString("login", "success").commit();
				sp.edit().putInt("userhId", hId).commit();
				sp.edit().putString("hUuid", hUuid).commit();
				sp.edit().putString("telphone", phoneEdit.getText().toString())
						.commit();
				sp.edit().putString("hCity", hCity).commit();
				Intent loginSuccessBroadcast = new Intent("LOGIN_ACTION");
				sendBroadcast(loginSuccessBroadcast);
				// A jkid of 0 opens the association screen with gotoFlag set to check. Any other
				// value saves the account and routes by the application's pending userInfo.
				if (jkid == 0) {
					Intent intent = new Intent();
					intent.setClass(login_check_telphone.this,
							login_associated_account.class);
					intent.putExtra("gotoFlag", "check");
					startActivity(intent);
				} else {
					Log.i("cy", account);
					sp.edit().putString("account", account).commit();
					MyApplication application = (MyApplication) login_check_telphone.this.getApplication();
					final String userInfo = application.getUserInfo();
					Map<String, Object> inlist = new HashMap<String, Object>();
					inlist.put("userid", sp.getInt("userhId", 0) + "");
					Intent intent = new Intent();
					// userInfo must not be null, because a switch on a null String throws.
					// Unmatched values, including an empty string, go to AccelerateActivity.
					switch (userInfo) {
					case "shits":
						intent.setClass(login_check_telphone.this, INeedFeedBackActivity.class);
						startActivity(intent);
						break;

					case "information":
						// The 20504 reply is handled in this same method and opens the message
						// list.
						RequestUtils.startPostWithProgressRequest(this, messageHandler, inlist, "/msg/getByUserid.htm", 20504);
						break;
						
					case "online":
						intent.setClass(login_check_telphone.this, OnlineActivity.class);
						startActivity(intent);
						break;
					case "testtelphone":
						// The account was just saved above, so the fallback text is read back only
						// when the server's account equals it. In that case personal info opens
						// with noAccount; otherwise account data is requested under 20202.
						String tempAccount = sp.getString("account", "关联宽带");
						if(tempAccount.equals("关联宽带")){
							intent.putExtra("accountData", "noAccount");
							intent.setClass(login_check_telphone.this, Personal_InformationActivity.class);
							startActivity(intent);
						}else {
							Map <String, Object> params = new HashMap <String, Object>();
							params.put("userid", sp.getInt("userhId", 0) + "");
							RequestUtils.startPostWithProgressRequest(login_check_telphone.this,
									messageHandler, params, "/account/getloc.htm",
									20202);
						}

						break;
					case "coveringquery":
						intent.setClass(login_check_telphone.this, QueryActivity.class);
						startActivity(intent);
						break;
					default:
						intent.setClass(login_check_telphone.this, AccelerateActivity.class);
						startActivity(intent);
						break;
					}
					// Clearing userInfo makes the next login take the default route unless another
					// screen sets it again.
					application.setUserInfo("");
					Intent myIntent = new Intent("ASSOCIATED_ACCOUNT");
					sendBroadcast(myIntent);
				}
				
				
				
				MobclickAgent.onEvent(login_check_telphone.this,"check_telphone");  
				// Reached on every successful login, after the next screen or request has been
				// started.
				finish();
				
			}
			
			break;
		case 20101:
			if (200 == msg.arg1) {
				// Locking the phone field after a successful send keeps the number fixed until the
				// countdown's onFinish unlocks it.
				countDownTimer.start();
				codeEdit.setEnabled(true);
				phoneEdit.setEnabled(false);
			}
			break;
		case 20202:
			if (200 == msg.arg1) {
				//3.	获取首页宽带资料	GET	account/getloc.htm	userid
				accountData = JsonParser.extractData(msg.obj.toString());
				Intent intent = new Intent();
				intent.putExtra("accountData", accountData);
				intent.setClass(this, Personal_InformationActivity.class);
				startActivity(intent);
			}
			break;
		case 20504:
			if (200 == msg.arg1) {
				try {
					JSONObject jsonObject = new JSONObject((String)msg.obj);
					Intent i = new Intent();
					// The body carries its own code. A code of 200 shows the server message and
					// passes on the extracted data, and any other code passes the literal text
					// "null"; the list opens in both cases.
					if (200 == jsonObject.getInt("code")) {
						Toast toast= Toast.makeText(this, jsonObject.getString("message"),
								Toast.LENGTH_SHORT);
						
						toast.show();
						String data = JsonParser.extractData((String)msg.obj);
						i.putExtra("data", data);
					}else {
						Toast toast= Toast.makeText(this, "您暂未收到任何消息",
								Toast.LENGTH_SHORT);
						toast.show();
						i.putExtra("data", "null");
					}
					i.setClass(this, Information_ListActivity.class);
					startActivity(i);
				} catch (JSONException e) {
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
		// telpphone
		telephonyManager = (TelephonyManager) this.getSystemService(Context.TELEPHONY_SERVICE);
		SharedPreferences preferencesLogin = getSharedPreferences(
				"familybandpublic", Activity.MODE_PRIVATE);
		preferencesLogin.getString("login", " ");
		setContentView(R.layout.activity_login_check_telphone);
		// deviceInfo must exist before any click reaches prepareLoginData, which creating it
		// before initViews guarantees.
		deviceInfo = new InfoHolder();
		initViews();
	}

	@Override
	protected void onDestroy() {
		// A countdown still running when the screen closes would keep updating its views.
		countDownTimer.cancel();
		super.onDestroy();
	}

	@Override
	public void onPause() {
		super.onPause();
		// 友盟
		MobclickAgent.onPageEnd("验证手机号界面");
		MobclickAgent.onPause(this);

	}
	
	@Override
	public void onResume() {
		super.onResume();
		// 友盟
		MobclickAgent.onPageStart("验证手机号界面");
		MobclickAgent.onResume(this);

	}

}
