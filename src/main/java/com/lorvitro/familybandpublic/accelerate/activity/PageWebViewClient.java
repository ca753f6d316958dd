/*
 * Web view client for the browser-login page; it logs page start, page finish and each requested
 * URL under the tag zzz.
 */
package com.lorvitro.familybandpublic.accelerate.activity;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.util.Log;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class PageWebViewClient extends WebViewClient {
	final WebFallbackCallback owner;

	PageWebViewClient(WebFallbackCallback owner) {
		this.owner = owner;
	}

	// 载入开始
	@Override
	public void onPageStarted(final WebView view, String url, Bitmap favicon) {
		Log.d("zzz", "正在开始，请稍候。。。");
	}

	// 载入结束
	@Override
	public void onPageFinished(final WebView view, String url) {
		Log.d("zzz", "加载完成");

	}

	// 载入url
	@Override
	public boolean shouldOverrideUrlLoading(final WebView view, String url) {
		Log.d("zzz", "url:" + url);
		// Loading the URL here and returning true keeps every link inside this web view.
		view.loadUrl(url);
		return true;
	}

	/**
	 * 证书错误时取消加载
	 * 
	 */
	@Override
	public void onReceivedSslError(final WebView view,
			final SslErrorHandler handler, final SslError error) {
		// cancel stops the load instead of continuing past the certificate error.
		handler.cancel();
	}
}
