/*
 * Reports the result of the GET sent by WifiConnectActivity.startInternetCheck by updating the
 * activity's package-visible views. Success shows the connected state and starts
 * WifiConnectSpeedTask on a new thread. An error message naming ClientProtocolException switches
 * the screen to the embedded browser, and any other failure shows the failed state and the mobile
 * data button.
 */
package com.lorvitro.familybandpublic.diagnosis.activity;

import android.view.View;
import android.widget.Toast;

import com.lorvitro.familybandpublic.R;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

class WifiConnectSpeedCallback extends RequestCallBack<String> {
	final WifiConnectActivity activity;

	WifiConnectSpeedCallback(WifiConnectActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onStart() {
		activity.statusText.setText("互联网连接中...");
	}

	@Override
	public void onLoading(long total, long current, boolean isUploading) {
		// Progress events only repeat the connecting text already set in onStart.
		activity.statusText.setText("互联网连接中...");
	}

	@Override
	public void onFailure(HttpException exception, String errMsg) {
		if("org.apache.http.client.ClientProtocolException".equals(errMsg)) {
			activity.showWebFallback();
		} else {
			activity.statusText.setText("互联网连接失败");
			activity.detailText.setText("互联网连接失败");
			activity.wifiAnimView.setImageResource(R.drawable.online_wifi_symbol_faulty);
			activity.mobileDataButton.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void onSuccess(ResponseInfo<String> response) {
		activity.statusText.setText("互联网连接成功");
		activity.detailText.setText("互联网连接成功");
		
		Toast.makeText(activity,"互联网连接成功，即将测试速度", Toast.LENGTH_SHORT).show();
		new Thread(new WifiConnectSpeedTask(this)).start();	
	}
}
