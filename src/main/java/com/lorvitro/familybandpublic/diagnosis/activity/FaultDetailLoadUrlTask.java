/*
 * Wraps a WebView.loadUrl call in a Runnable, so a load of the given URL can be handed to a thread
 * or handler and run later.
 */
package com.lorvitro.familybandpublic.diagnosis.activity;

import android.webkit.WebView;

class FaultDetailLoadUrlTask implements Runnable {
	FaultDetailLoadUrlTask(FaultDetailActivity activity, WebView webView,
			String url) {
		super();
		this.activity = activity;
		this.webView = webView;
		this.url = url;
	}

	final FaultDetailActivity activity;
	final WebView webView;
	final String url;

	@Override
	public void run() {
		webView.loadUrl(url);
	}
}
