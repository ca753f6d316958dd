/*
 * WebView client for QueryActivity. It shows the noData view while a page loads and hides it when
 * the load finishes, sends every link to QueryActivity.handleUrl, and cancels loading on any
 * certificate error.
 */
package com.lorvitro.familybandpublic.coveringquery.activity;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.util.Log;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.lorvitro.familybandpublic.R;

class QueryWebViewClient extends WebViewClient {
	final QueryActivity activity;
	
	QueryWebViewClient(QueryActivity activity) {
		this.activity = activity;
	}
	
	public void onPageFinished(WebView view, String url) {
		// Runs after onPageStarted has shown the view, so the view is gone once content is there.
		activity.findViewById(R.id.noData).setVisibility(View.GONE);
		Log.d("zzz", "加载完成");
	}

	// 网页开始加载调用
	public void onPageStarted(WebView view, String url, Bitmap favicon) {
		Log.d("zzz", "正在开始，请稍候。。。");
		activity.findViewById(R.id.noData).setVisibility(View.VISIBLE);
	}
	
	// 超链接
	public boolean shouldOverrideUrlLoading(WebView view, final String url) {
		// Returning true stops the WebView from loading the link itself; handleUrl then dials it
		// or posts its own load.
		activity.handleUrl(view, url);
		return true;
	}
	
	// 证书错误时不继续加载
	public void onReceivedSslError(WebView view, SslErrorHandler handler,
			SslError error) {
		// Cancelling aborts the load, so a page with a bad certificate never shows.
		handler.cancel();
	}
}
