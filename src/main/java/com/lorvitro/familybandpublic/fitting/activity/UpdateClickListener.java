/*
 * Starts an app update from AboutActivity. An APK that is already downloaded goes straight to the
 * install dialog; otherwise the update is checked against the stored latestResponse. On Wi-Fi the
 * check runs at once; without Wi-Fi the user is asked first, and UpdateConfirmListener or
 * UpdateCancelListener handles the answer.
 */
package com.lorvitro.familybandpublic.fitting.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;
import android.view.View;

import com.lorvitro.familybandpublic.common.DialogHelper;
import com.lorvitro.familybandpublic.common.UpdateChecker;

import org.json.JSONException;
import org.json.JSONObject;

class UpdateClickListener implements View.OnClickListener {

	final AboutActivity activity;

	UpdateClickListener(AboutActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (activity.isApkDownloaded()) {
			Log.e("wg", "文件存在 安装");
			DialogHelper.showVersionUpdateDialog(activity, activity.messageHandler, "", 1, 0, null, 1);
		} else {
			Log.e("wg", "文件不存在 下载");
			try {
				ConnectivityManager manager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
				NetworkInfo wifi = manager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
				if (wifi.isConnectedOrConnecting()) {
					// A latestResponse equal to the string null means there is no update data, so
					// the Wi-Fi path does nothing.
					if (!activity.latestResponse.equals("null")) {
						UpdateChecker.checkUpdate(activity, new JSONObject(activity.latestResponse),
								activity.messageHandler);
					}
				} else {
					AlertDialog.Builder builder = new AlertDialog.Builder(activity);
					builder.setTitle("下载最新APK");
					builder.setMessage("WiFi未连接，是否使用移动网络下载");
					builder.setPositiveButton("是", new UpdateConfirmListener(this));
					builder.setNegativeButton("否", new UpdateCancelListener(this));
					builder.create().show();

				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}

}
