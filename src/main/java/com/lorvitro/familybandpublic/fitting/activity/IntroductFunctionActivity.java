/*
 * Shows the function-introduction page in a WebView, reusing the official_website layout with its
 * header hidden and its progress bar reset to 0. The chrome and view clients are built with this
 * activity. postLoadUrl queues a load onto the view's own message queue instead of loading at
 * once.
 */
package com.lorvitro.familybandpublic.fitting.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lorvitro.familybandpublic.R;
import com.lorvitro.familybandpublic.base.BaseActivity;

public class IntroductFunctionActivity extends BaseActivity {
	private TextView titleView;
	private LinearLayout backLayout;
	private WebView webView;
	ProgressBar progressBar;

	/**
	 * view.post runs the runnable later on the view's UI thread, so it can be called from other
	 * threads.
	 */
	public void postLoadUrl(final WebView view, final String url) {
		view.post(new UrlLoadRunnable(this, view, url));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.official_website);
		titleView = (TextView) findViewById(R.id.common_title);
		titleView.setText("功能介绍");
		backLayout = (LinearLayout) findViewById(R.id.common_main_leftLayout);
		backLayout.setOnClickListener(new IntroductCloseListener(this));
		progressBar = (ProgressBar) findViewById(R.id.officialWebsite_headbar);
		(findViewById(R.id.officialWebsite_head)).setVisibility(View.INVISIBLE);
		progressBar.setProgress(0);
		webView = ((WebView) findViewById(R.id.officalWebsiteWebView));
		webView.setBackgroundColor(Color.TRANSPARENT);
		webView.setBackgroundResource(R.drawable.broadband_bg);
		
		// The load starts before JavaScript, zoom and the two clients are configured below.
		webView.loadUrl("https://broadband.example:8037/broadband/introduce.jsp");
		WebSettings settings = webView.getSettings();
		settings.setJavaScriptEnabled(true);
		settings.setSupportZoom(true);
		settings.setBuiltInZoomControls(true);
		settings.setUseWideViewPort(true);
		// Single-column layout, a wide viewport and overview mode together fit the page to the
		// screen width.
		settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
		settings.setLoadWithOverviewMode(true);
		webView.setWebChromeClient(new IntroductWebChromeClient(this));
		webView.setWebViewClient(new IntroductWebViewClient(this));
	}
}
