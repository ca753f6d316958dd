/*
 * Loads a fixed URL into a fixed web view when run, so the load can be posted and done later
 * instead of at once.
 */
package com.lorvitro.familybandpublic.fitting.activity;

import android.webkit.WebView;

final class  UrlLoadRunnable implements Runnable {
    final IntroductFunctionActivity activity;
    final WebView webView;
    final String url;
    UrlLoadRunnable(IntroductFunctionActivity activity,WebView webView,String url){
        this.activity = activity;
        this.webView = webView;
        this.url = url;
    }
    @Override
    public void run(){
        this.webView.loadUrl(this.url);
    }
}
