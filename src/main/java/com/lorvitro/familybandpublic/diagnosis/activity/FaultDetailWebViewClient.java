/*
 * Controls page loading in the fault detail WebView. Links are routed through
 * FaultDetailActivity.loadWebContent, pages with SSL errors are cancelled, and the view with id
 * progress_id is shown when a page starts and hidden when it finishes.
 */
package com.lorvitro.familybandpublic.diagnosis.activity;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.util.Log;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.lorvitro.familybandpublic.R;

class FaultDetailWebViewClient extends WebViewClient {
	final FaultDetailActivity activity;

	FaultDetailWebViewClient(FaultDetailActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		activity.loadWebContent(view, url);
		return true;
	}

	@Override
	public void onReceivedSslError(WebView view,
			SslErrorHandler handler, SslError error) {
		// Cancelling stops the load of any page whose certificate check fails.
		handler.cancel();
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		activity.findViewById(R.id.progress_id).setVisibility(View.GONE);
		Log.d("zzz", "加载完成");
	}

	@Override

	public void onPageStarted(WebView view, String url, Bitmap favicon) {
		Log.d("zzz", "正在开始，请稍候。。。");
		activity.findViewById(R.id.progress_id).setVisibility(View.VISIBLE);
	}

}
