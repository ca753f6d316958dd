/*
 * Chrome client that mirrors page-load progress into QueryActivity's progress bar and hides the
 * bar when progress reaches 100.
 */
package com.lorvitro.familybandpublic.coveringquery.activity;

import android.util.Log;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

class QueryChromeClient extends WebChromeClient {
	final QueryActivity activity;
	
	QueryChromeClient(QueryActivity activity) {
		this.activity = activity;
	}
	
	public void onProgressChanged(WebView view, int newProgress) {
		Log.d("zzz", "正在加载，请稍候。。。" + newProgress);
		// Once hidden, the bar is never made visible again here, so later loads only update a
		// hidden bar.
		if (newProgress == 100) {
			activity.progressBar.setVisibility(View.GONE); // 加载完网页进度条消失
		} else {
			activity.progressBar.setProgress(newProgress); // 开始加载网页时显示进度条
		}
	}
}
