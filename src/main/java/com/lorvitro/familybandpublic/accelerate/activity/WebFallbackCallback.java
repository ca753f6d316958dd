/*
 * Decides from a request's outcome whether the screen needs a browser login. Success posts message
 * 4 with obj 2 to the activity's handler. A failure whose reason is exactly the
 * ClientProtocolException class name hides the refresh layout, shows a web view with a start page,
 * installs the logging web clients and a back handler, and sets the status texts; other failures
 * change nothing.
 */
package com.lorvitro.familybandpublic.accelerate.activity;

import android.os.Message;
import android.view.View;
import android.webkit.WebSettings;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

class WebFallbackCallback extends RequestCallBack<String> {
	final AccelerateActivity activity;

	WebFallbackCallback(AccelerateActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onStart() {
	}

	@Override
	public void onSuccess(ResponseInfo<String> responseInfo) {
		Message msg = activity.messageHandler
				.obtainMessage(4);
		// The int 2 is autoboxed to an Integer, since obj holds an Object.
		msg.obj = 2;
		activity.messageHandler.sendMessage(msg);
	}

	@Override
	public void onFailure(HttpException error, String failReason) {
		if ("org.apache.http.client.ClientProtocolException"
				.equals(failReason)) {
			// 进行浏览器登录
			activity.shareLayout.setOnClickListener(new BackToSpeedClickListener(this));

			activity.closeImage.setVisibility(View.GONE);
			activity.closeText.setVisibility(View.VISIBLE);

			activity.swipeRefresh.setVisibility(View.GONE);
			activity.webView.setVisibility(View.VISIBLE);

			activity.networkChanged = true;

			activity.webView
					.loadUrl("http://www.baidu.com");
			WebSettings settings = activity.webView.getSettings();
			settings.setJavaScriptEnabled(true);
			settings.setSupportZoom(true);
			settings.setBuiltInZoomControls(true);
			settings.setUseWideViewPort(true);
			settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
			settings.setLoadWithOverviewMode(true);

			activity.webView.setWebChromeClient(new ProgressWebChromeClient(this));
			activity.webView.setWebViewClient(new PageWebViewClient(this));
			activity.statusText.setText("WiFi已连接，需要浏览器登录后使用");
			activity.testingText.setText("WiFi已连接，需要浏览器登录后使用");
		}
	}

	@Override
	public void onLoading(long total, long current, boolean isUploading) {
	}
}
