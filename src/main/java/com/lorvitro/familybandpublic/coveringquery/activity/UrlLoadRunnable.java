/*
 * Runnable that loads one URL into a WebView. QueryActivity posts it to the view so that link
 * loads happen after the current callback has returned.
 */
package com.lorvitro.familybandpublic.coveringquery.activity;

import android.webkit.WebView;

class UrlLoadRunnable implements Runnable {
	final QueryActivity activity;
	final WebView webView;
	final String url;
	
	UrlLoadRunnable(QueryActivity activity, WebView view, String url) {
		this.activity = activity;
		this.webView = view;
		this.url = url;
	}
	
	public void run() {
		webView.loadUrl(this.url);
	}
}
