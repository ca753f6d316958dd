/*
 * Mirrors WebView load progress from 0 to 100 onto the activity's progress bar and hides the bar
 * at 100; other values only set the level, so handleMessage must make the bar visible first.
 */
package com.lorvitro.familybandpublic.online.activity;

import android.util.Log;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

class ProgressChromeClient extends WebChromeClient {
    final OnlineActivity activity;
    ProgressChromeClient(OnlineActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        Log.d("zzz", "正在加载，请稍候。。。" + newProgress);
        if (newProgress == 100) {
            activity.progressBar.setVisibility(View.GONE);
        } else {
            activity.progressBar.setProgress(newProgress);
        }
    }
}
