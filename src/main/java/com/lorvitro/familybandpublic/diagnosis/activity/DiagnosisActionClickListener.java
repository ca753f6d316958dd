/*
 * Handles clicks from several DiagnosisActivity views, choosing the action by view id. The actions
 * are turning WiFi on, running the diagnosis again, opening FaultDetailActivity with the latest
 * results, or starting remote assistance. Remote assistance first reads the saved phone number and
 * account from the familybandpublic preferences and sends the user to login or account association
 * if either is missing. Only then does it look at network state and show the diagnosis dialog on
 * the activity's messageHandler.
 */
package com.lorvitro.familybandpublic.diagnosis.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.Toast;

import com.lorvitro.familybandpublic.R;
import com.lorvitro.familybandpublic.associated_account.activity.login_associated_account;
import com.lorvitro.familybandpublic.common.DialogHelper;
import com.lorvitro.familybandpublic.login.activity.login_check_telphone;
import com.umeng.analytics.MobclickAgent;

class DiagnosisActionClickListener implements View.OnClickListener {
	final DiagnosisActivity activity;

	DiagnosisActionClickListener(DiagnosisActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.wifi_settings_button:
			// setWifiEnabled is only called when WiFi is off, but the toast is shown in both
			// cases.
			if (!activity.wifiManager.isWifiEnabled()) {
				activity.wifiManager.setWifiEnabled(true);
			}
			Toast.makeText(activity, "正在开启WiFi，请耐心等待", Toast.LENGTH_SHORT).show();
			break;
		case R.id.diagnosis_normal_action_button:
			// The result panel and both buttons are hidden before startDiagnosis, so the previous
			// outcome is cleared while the new check runs.
			activity.detailLayout.setVisibility(View.GONE);
			activity.actionButton.setVisibility(View.GONE);
			activity.serviceButton.setVisibility(View.GONE);
			activity.startDiagnosis();
			break;
		case R.id.action_layout:
			Intent intent = new Intent(activity, FaultDetailActivity.class);
			// Each value is cast to String from resultMap; a missing key yields null, which is
			// passed on as a null extra.
			String rspCode = (String)activity.resultMap.get("rspCode");
			String isOnline = (String)activity.resultMap.get("isOnline");
			String status = (String)activity.resultMap.get("status");
			String lastFailRea = (String)activity.resultMap.get("lastFailRea");
			String matchCondition = (String)activity.resultMap.get("matchCondition");
			String userAccesssMode = (String)activity.resultMap.get("userAccesssMode");
			intent.putExtra("rspCode", rspCode);
			intent.putExtra("isOnline", isOnline);
			intent.putExtra("status", status);
			intent.putExtra("lastFailRea", lastFailRea);
			intent.putExtra("matchCondition", matchCondition);
			intent.putExtra("userAccesssMode", userAccesssMode);
			activity.startActivity(intent);
			break;
		case R.id.diagnosis_normal_service_button:
			MobclickAgent.onEvent(activity, "remoteAssistance");
			SharedPreferences preferences = activity.getSharedPreferences("familybandpublic", Context.MODE_PRIVATE);
			// The default "0" marks a missing entry, so login is required before the account
			// association check is reached.
			String telphone=preferences.getString("telphone", "0");
			if("0".equals(telphone)){
				Toast.makeText(activity,"请验证登录后，再远程诊断", Toast.LENGTH_LONG).show();
				Intent loginIntent = new Intent();
				loginIntent.setClass(activity,login_check_telphone.class);
				activity.startActivity(loginIntent);
			} else{
				String account = preferences.getString("account", "0");
				// A saved phone number alone is not enough; the account must also be stored,
				// otherwise the association screen opens with gotoFlag "check".
				if("0".equals(account)){
					Toast.makeText(activity,"请关联宽带后，再远程诊断", Toast.LENGTH_LONG).show();
					Intent associateIntent = new Intent();
					associateIntent.putExtra("gotoFlag","check");
					associateIntent.setClass(activity,login_associated_account.class);
					activity.startActivity(associateIntent);
				} else{
					boolean isWifiConnected = activity.connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI).isConnectedOrConnecting();
					// A device without a mobile radio has no mobile network info.
					boolean isMobile = activity.connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE) != null
							&& activity.connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).isConnectedOrConnecting();
					// With neither WiFi nor mobile data up, only a toast is shown; the dialog
					// below still opens.
					if(!isWifiConnected && !isMobile) {
						Toast.makeText(activity,"请手动开启移动网络，再远程诊断",Toast.LENGTH_LONG).show();
					}
					
					DialogHelper.showDiagnosisDialog(activity,activity.messageHandler,"",1,0,
							null, 0);
				}
			}
			break;
		}
	}
}
