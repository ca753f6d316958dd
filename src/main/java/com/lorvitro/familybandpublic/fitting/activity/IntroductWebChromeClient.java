/*
 * Mirrors page-loading progress onto IntroductFunctionActivity's progress bar and hides the bar
 * once loading reaches 100.
 */
package com.lorvitro.familybandpublic.fitting.activity;

import android.util.Log;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

final class  IntroductWebChromeClient extends WebChromeClient {
    final IntroductFunctionActivity activity;

    IntroductWebChromeClient(IntroductFunctionActivity activity){
        this.activity = activity;
    }
    /**
     * Nothing here makes the bar visible again, so once a page finishes, later loads update a
     * hidden bar.
     */
    public void onProgressChanged(WebView view, int progress) {
        Log.d("zzz", "正在加载，请稍候。。。" + progress);
        if (progress == 100)
            this.activity.progressBar.setVisibility(View.GONE);
        else
            this.activity.progressBar.setProgress(progress);
    }
}
