/*
 * Logs each load progress value, from 0 to 100, of the browser-login web view under the tag zzz;
 * nothing else changes.
 */
package com.lorvitro.familybandpublic.accelerate.activity;

import android.util.Log;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

class ProgressWebChromeClient extends WebChromeClient {
	final WebFallbackCallback owner;

	ProgressWebChromeClient(WebFallbackCallback owner) {
		this.owner = owner;
	}

	@Override
	public void onProgressChanged(WebView view, int newProgress) {

		Log.d("zzz", "正在加载，请稍候。。。" + newProgress);

	}
}
