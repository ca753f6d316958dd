/*
 * Runnable that loads one fixed URL into a given WebView when run; loadUrlAsync posts it so the
 * load runs on the view's thread.
 */
package com.lorvitro.familybandpublic.online.activity;

import android.webkit.WebView;

class UrlLoadRunnable implements Runnable {
    final OnlineActivity activity;
    final WebView webView;
    final String url;

    UrlLoadRunnable(OnlineActivity activity, WebView webView, String url)
    {
        this.activity = activity;
        this.webView = webView;
        this.url = url;
    }

    @Override
    public void run()
    {
        webView.loadUrl(url);
    }
}
