/*
 * Mirrors WebView load progress onto FaultDetailActivity's progress bar. The bar is updated for
 * each value below 100 and hidden once progress reaches 100.
 */
package com.lorvitro.familybandpublic.diagnosis.activity;

import android.util.Log;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

class FaultDetailChromeClient extends WebChromeClient {
	final FaultDetailActivity activity;

	FaultDetailChromeClient(FaultDetailActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onProgressChanged(WebView view, int newProgress) {
		Log.d("zzz", "正在加载，请稍候。。。" + newProgress);
		if(newProgress == 100){
			activity.progressBar.setVisibility(View.GONE);
		}else{
			activity.progressBar.setProgress(newProgress);
		}
	}
}
