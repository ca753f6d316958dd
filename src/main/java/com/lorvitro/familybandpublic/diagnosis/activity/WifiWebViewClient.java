/*
 * WebViewClient that keeps link navigation inside the same WebView, refuses pages whose
 * certificate fails, and logs page start and page finish under the tag zzz.
 */
package com.lorvitro.familybandpublic.diagnosis.activity;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.util.Log;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class WifiWebViewClient extends WebViewClient {
	final WifiConnectActivity activity;

    WifiWebViewClient(WifiConnectActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		// Returning true tells the WebView the app has handled the URL; loading it here into the
		// same view keeps the link from opening in an external browser.
		Log.d("zzz", "url:" + url);
		view.loadUrl(url);
		return true;
	}

	@Override
	public void onReceivedSslError(WebView view, SslErrorHandler handler,
			SslError error) {
		// Do not load pages whose certificate failed validation
		handler.cancel();
	}

	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon) {
		Log.d("zzz", "正在开始，请稍候。。。");
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		Log.d("zzz", "加载完成");
	}
}
