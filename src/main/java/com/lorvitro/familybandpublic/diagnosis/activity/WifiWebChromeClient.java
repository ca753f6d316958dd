/*
 * WebChromeClient for the activity's web view that only logs each page-load progress value, from 0
 * to 100, under the tag zzz; no other callback is overridden.
 */
package com.lorvitro.familybandpublic.diagnosis.activity;

import android.util.Log;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

class WifiWebChromeClient extends WebChromeClient {
    final WifiConnectActivity activity;

    WifiWebChromeClient(WifiConnectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        Log.d("zzz", "正在加载，请稍候。。。" + newProgress);
    }
}
