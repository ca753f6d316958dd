/*
 * Coverage-query screen that loads a web page for the saved city in a WebView and lets that page
 * call into the activity under the name "MobileLaw". QueryChromeClient drives the progress bar,
 * and QueryWebViewClient toggles the noData view and sends every link through handleUrl. handleUrl
 * opens tel: links in the phone app and loads all other links in the same WebView.
 */
package com.lorvitro.familybandpublic.coveringquery.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lorvitro.familybandpublic.R;
import com.lorvitro.familybandpublic.base.BaseActivity;

public class QueryActivity extends BaseActivity {
	private WebView webView;
	ProgressBar progressBar;
	private TextView titleView;
	private LinearLayout backButton;
	
	// 跳转链接
	public void handleUrl(WebView view, final String url) {
		if (url != null && url.startsWith("tel:")) {
			dialPhone(url.split(":")[1]);
		} else {
			// Posting defers the load until shouldOverrideUrlLoading has returned true, and runs
			// it on the view's thread.
			view.post(new UrlLoadRunnable(this, view, url));
		}
	}
	
	// 打电话
	public void dialPhone(String phone) {
		// ACTION_CALL places the call directly, without the dialer, so it needs the CALL_PHONE
		// permission.
		startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone)));
	}
	
	@Override
	@JavascriptInterface
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_pub_webview);
		
		SharedPreferences sp = getSharedPreferences("familybandpublic", MODE_PRIVATE);
		// City stored in the "familybandpublic" preferences, empty when never saved, and sent as
		// the hCity query parameter.
		String hCity = sp.getString("hCity", "");
		
		titleView = (TextView)findViewById(R.id.title);
		titleView.setText("覆盖查询");
		
		backButton = (LinearLayout)findViewById(R.id.back);
		backButton.setOnClickListener(new BackClickListener(this));
		
		progressBar = (ProgressBar) findViewById(R.id.progressbar);
		// Hidden at first; QueryWebViewClient shows it while a page loads and hides it when
		// loading ends.
		findViewById(R.id.noData).setVisibility(View.INVISIBLE);
		progressBar.setProgress(0);
		
		webView = (WebView) findViewById(R.id.webView1);
		webView.setBackgroundColor(Color.TRANSPARENT); // 设置背景色
		webView.setBackgroundResource(R.mipmap.webbg1);
		
		webView.loadUrl("https://www.query.example:8037/broadband/customer/addSearch1.jsp?hCity=" + hCity); // 加载需要显示的网页
		WebSettings webSettings = webView.getSettings();
		// 设置与Js交互的权限
		webSettings.setJavaScriptEnabled(true);
		webSettings.setDefaultTextEncodingName("UTF-8");
		webSettings.setSupportZoom(true);
		webSettings.setBuiltInZoomControls(true);
		webSettings.setUseWideViewPort(true);
		webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
		webSettings.setLoadWithOverviewMode(true);
		// Page script can reach this activity as "MobileLaw"; on API 17 and newer only methods
		// marked @JavascriptInterface can be called.
		webView.addJavascriptInterface(this, "MobileLaw");
		webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
		webView.setWebChromeClient(new QueryChromeClient(this));
		webView.setWebViewClient(new QueryWebViewClient(this));
	}
}
