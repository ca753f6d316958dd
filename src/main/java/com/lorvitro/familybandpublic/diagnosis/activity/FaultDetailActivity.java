/*
 * Shows a fault-detail web page. onCreate packs six diagnosis values from the launching intent
 * into a JSON object and sends it as an encoded query parameter to a fixed page. It then sets up
 * the WebView with script, zoom and layout settings, chrome and page clients, and a script bridge
 * to this activity.
 */
package com.lorvitro.familybandpublic.diagnosis.activity;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lorvitro.familybandpublic.R;
import com.lorvitro.familybandpublic.base.BaseActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class FaultDetailActivity extends BaseActivity {

	private TextView titleView;
	private LinearLayout backLayout;
	private WebView webView;
	ProgressBar progressBar;

	/**
	 * The load task is posted to the WebView's thread.
	 */
	public void loadWebContent(WebView webView, String url) {
		// Returns at once; FaultDetailLoadUrlTask carries this activity, the view and the URL into
		// the queued run.
		webView.post(new FaultDetailLoadUrlTask(this, webView, url));
	}

	@JavascriptInterface
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_fault_detail);
		JSONObject obj = new JSONObject();
		Intent intent = getIntent();
		try {
			// An absent extra gives null, and org.json's put with a null value removes the key, so
			// missing extras do not appear in the JSON.
			obj.put("rspCode", intent.getStringExtra("rspCode"));
			obj.put("isOnline", intent.getStringExtra("isOnline"));
			obj.put("status", intent.getStringExtra("status"));
			obj.put("lastFailRea", intent.getStringExtra("lastFailRea"));
			obj.put("matchCondition", intent.getStringExtra("matchCondition"));
			obj.put("userAccesssMode",
					intent.getStringExtra("userAccesssMode"));
		} catch (JSONException e) {

			e.printStackTrace();
		}

		titleView = (TextView) findViewById(R.id.mainTitle);
		titleView.setText("故障详情");

		backLayout = (LinearLayout) findViewById(R.id.back_layout);
		backLayout.setOnClickListener(new FaultDetailCloseListener(this));
		progressBar = (ProgressBar) findViewById(R.id.progress_bar);
		// The separate loading view is hidden from the start, and progress is shown through
		// progressBar, which starts at 0.
		findViewById(R.id.loading).setVisibility(View.INVISIBLE);
		progressBar.setProgress(0);
		webView = (WebView) findViewById(R.id.main_wv);
		webView.setBackgroundColor(Color.TRANSPARENT);
		webView.setBackgroundResource(R.drawable.my_line_bg);
		// The JSON object is appended through toString, encoded, as the "parame" query value.
		webView.loadUrl(
				"https://www.service.example:8037/broadband/exception/check.htm?parame="
						+ Uri.encode(obj.toString()));
		// Logs the same address with the JSON left unencoded.
		Log.d("zzz",
				"https://www.service.example:8037/broadband/exception/check.htm?parame="
						+ obj);
		WebSettings webSettings = this.webView.getSettings();
		webSettings.setJavaScriptEnabled(true);
		webSettings.setDefaultTextEncodingName("UTF-8");
		webSettings.setSupportZoom(true); // 支持缩放
		webSettings.setBuiltInZoomControls(true); // 启用内置缩放装置
		webSettings.setUseWideViewPort(true);
		 //将图片调整到适合webview的大小
		webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
		
		webSettings.setLoadWithOverviewMode(true); // 设置自适应
		
		// Page scripts reach this activity under the name MobileLaw.
		this.webView.addJavascriptInterface(this, "MobileLaw");

		
		webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
		webView.setWebChromeClient(new FaultDetailChromeClient(this));
		// Both clients are set after loadUrl, and each is bound to this activity.
		webView.setWebViewClient(new FaultDetailWebViewClient(this));
	}
}
