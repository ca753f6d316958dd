/*
 * Keeps navigation inside the activity's WebView and toggles the "ll_loading" overlay: shown when
 * a page starts, hidden when it finishes. Followed links are loaded through loadUrlAsync instead
 * of being handed to another app. Loads with certificate errors are cancelled.
 */
package com.lorvitro.familybandpublic.online.activity;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.util.Log;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.lorvitro.familybandpublic.R;

class PageViewClient extends WebViewClient {
    final OnlineActivity activity;
    PageViewClient(OnlineActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        //加载完成后GONE掉加载提示
        activity.findViewById(R.id.ll_loading).setVisibility(View.GONE);
        Log.d("zzz", "加载完成");
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        Log.d("zzz", "正在开始，请稍候。。。");
        //开始加载后显示加载提示
        activity.findViewById(R.id.ll_loading).setVisibility(View.VISIBLE);
    }


    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        activity.loadUrlAsync(view, url);
        // Returning true tells the WebView that the app handled the URL itself, so it does not
        // load it a second time.
        return true;
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        // 证书无效时拒绝加载
        handler.cancel();
    }
}
