/*
 * Web view client for IntroductFunctionActivity. It shows the activity's loading layout while a
 * page loads and hides it when the page finishes. It rejects pages with SSL errors and sends every
 * link navigation back through the activity's postLoadUrl.
 */
package com.lorvitro.familybandpublic.fitting.activity;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.util.Log;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.lorvitro.familybandpublic.R;

final class  IntroductWebViewClient extends WebViewClient {
    final IntroductFunctionActivity activity;

    IntroductWebViewClient(IntroductFunctionActivity activity){
        this.activity = activity;
    }
    public void onPageFinished(WebView view, String url) {
        activity.findViewById(R.id.layout_loading).setVisibility(View.GONE);
        Log.d("zzz", "加载完成");
    }

    public void onPageStarted(WebView view, String url,
                              Bitmap favicon) {
        Log.d("zzz", "正在开始，请稍候。。。");
        activity.findViewById(R.id.layout_loading).setVisibility(View.VISIBLE);
    }

    /**
     * Cancelling the handler stops the load on any certificate error, with no prompt and no way to
     * proceed.
     */
    public void onReceivedSslError(WebView view,
                                   SslErrorHandler handler, SslError error) {
        handler.cancel();
    }

    /**
     * Returning true tells the web view not to load the URL itself, leaving the load to
     * postLoadUrl.
     */
    public boolean shouldOverrideUrlLoading(WebView view,
                                            String url) {
        activity.postLoadUrl(view, url);
        return true;
    }
}
