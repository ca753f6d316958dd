/*
 * Runs a speed test when the user pulls to refresh. After reading Wi-Fi, mobile and active network
 * state, it shows a busy toast while a test runs, resets the readouts and starts both tests on
 * Wi-Fi, offers a retest dialog on mobile data, or reports that there is no network.
 */
package com.lorvitro.familybandpublic.accelerate.activity;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.widget.Toast;

import com.lorvitro.familybandpublic.common.DialogHelper;

class SpeedTestRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
	final AccelerateActivity activity;

	SpeedTestRefreshListener(AccelerateActivity activity) {
	  this.activity = activity;
	}

	@Override
	public void onRefresh() {
		ConnectivityManager connMgr = (ConnectivityManager) activity
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		boolean wifi = connMgr.getNetworkInfo(ConnectivityManager.TYPE_WIFI)
				.isConnectedOrConnecting();
		activity.activeNetworkInfo = connMgr.getActiveNetworkInfo();
		WifiManager mainWifi = (WifiManager) activity
				.getSystemService(Context.WIFI_SERVICE);
		mainWifi.getConnectionInfo();
		// A device without a mobile radio has no mobile network info.
		boolean gprs = connMgr.getNetworkInfo(ConnectivityManager.TYPE_MOBILE) != null
				&& connMgr.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).isConnectedOrConnecting();
		// RxSpeedTask clears testing after its last sample.
		if (activity.testing) {
			Toast.makeText(activity, "正在测试中，请稍后重试...", Toast.LENGTH_SHORT)
					.show();
		} else if (wifi && activity.activeNetworkInfo != null) {
			activity.downloadSpeedText.setText("0.0");
			activity.uploadSpeedText.setText("0.0");
			
			activity.testingText.setText("测速中...");
			activity.statusText.setText("测速中");
			
			// 设置下载、上传未结束状态
			activity.downloadFinished = false;
			activity.uploadFinished = false;
			activity.startSpeedTest();
			activity.startDownloadTest();
		} else if (gprs) {
			DialogHelper.showRetestWifiDialog(activity, activity.messageHandler, "",
					11, 0, null,1);
		} else {
			Toast.makeText(activity, "没有连接网络不能测速", Toast.LENGTH_SHORT).show();
		}
		
		// Scheduled one second later in every branch, including the busy and no-network cases.
		activity.messageHandler.sendEmptyMessageDelayed(
				272, 1000);
	}
}
