/*
 * Opens a customer-service web page in a WebView, optionally sending a broadband diagnostics
 * summary with the request. onCreate first checks the stored "oldTime". If more than 30 minutes
 * have passed and an account is stored, it asks for remote diagnostics (20402); otherwise it
 * requests the page at once with the stored "buffer" text. handleMessage turns the diagnostics
 * reply into a text summary and passes it on to the page request (20100). It then loads the URL
 * from that reply, and the chrome and view clients drive the progress bar and loading overlay.
 */
package com.lorvitro.familybandpublic.online.activity;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lorvitro.familybandpublic.R;
import com.lorvitro.familybandpublic.base.BaseActivity;
import com.lorvitro.familybandpublic.common.JsonParser;
import com.lorvitro.familybandpublic.common.RequestUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

// 在线客服
public class OnlineActivity extends BaseActivity {
    /**
     * Package-private so ProgressChromeClient can update and hide it.
     */
    ProgressBar progressBar;
    private WebView webView;
    private String pageUrl;
    private TextView tv_title;
    private LinearLayout ll_back;
    private SharedPreferences prefs;
    private String telephone;
    private String cityCode;

    /**
     * Enables JavaScript, zoom and a wide viewport with overview layout, loads the URL, and
     * installs the clients for progress and in-view navigation.
     */
    public void setupWebView(WebView webview, String url)
    {
        WebSettings webSettings = webview.getSettings();
        webSettings.setJavaScriptEnabled(true);
        // 设置WebView使支持缩放
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setUseWideViewPort(true);// 各种分辨率适应

        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setLoadWithOverviewMode(true);

        webview.loadUrl(url);

        webview.setWebChromeClient(new ProgressChromeClient(OnlineActivity.this));
        webview.setWebViewClient(new PageViewClient(OnlineActivity.this));
    }

    /**
     * request server
     */
    public void requestOnlinePage(String wifiDetail) {
        // Both values default to "111" when nothing is stored.
        telephone = prefs.getString("telphone", "111");
        cityCode = prefs.getString("hCity", "111");
        String productId = prefs.getString("account", "0");
        Map<String, String> reqParams = new HashMap<String, String>();
        reqParams.put("telephone", telephone);
        reqParams.put("cityCode", cityCode);
        // The product fields go only with a stored account. The "null" default skips them when the
        // key is missing, so the "0" default of productId is never sent.
        if(!("null").equals(prefs.getString("account", "null"))){
            reqParams.put("productId", productId);
            reqParams.put("productName", wifiDetail);
        }
        // The reply returns to handleMessage under code 20100.
        RequestUtils.startPostRequest(this, messageHandler, reqParams,
                "/account/toOnlinePage.htm",
                20100);
    }

    /**
     * Each call posts the load to the WebView's thread.
     */
    public void loadUrlAsync(WebView webView, String url)
    {
        webView.post(new UrlLoadRunnable(OnlineActivity.this, webView, url));
    }

    @Override
    public boolean handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 20100:
                // A reply with any other status is dropped, so no page loads and the progress bar
                // stays hidden.
                if (200 == msg.arg1) {
                    try {
                        // Shown just before loading; ProgressChromeClient hides it when progress
                        // reaches 100.
                        progressBar.setVisibility(View.VISIBLE);
                        JSONObject reply = new JSONObject(msg.obj.toString());
                        // The reply's "data" field is the URL of the page to show.
                        pageUrl = reply.getString("data");
                        setupWebView(webView, pageUrl);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            case 20402:
                if (200 == msg.arg1) {
                    String account = JsonParser.extractData(msg.obj.toString());
                    Log.e("sy", account);
                    try {
                        JSONObject jo = new JSONObject(account);
                        StringBuilder sb = new StringBuilder();
                        // The summary starts with the account and the stored "wifiDetail". Six
                        // numbered items follow, each ending in a semicolon except the last, e.g.
                        // status "1" and online "0" give "1.宽带账号状态：可用;2.宽带在线状态：离线;".
                        sb.append("家宽账号：" + prefs.getString("account", "0") + "\n");
                        sb.append(prefs.getString("wifiDetail", ""));
                        // getString throws when any of these six keys is missing, which sends
                        // control to the catch below.
                        String userStatus = jo.getString("userStatus");
                        String userOnline = jo.getString("userOnline");
                        String lastAccTime = jo.getString("lastAccTime");
                        String lastOfflineTime = jo.getString("lastOfflineTime");
                        String lastAccFailRea = jo.getString("lastAccFailRea");
                        String suggestBrief = jo.getString("suggestBrief");
                        // Only the string "1" counts as available or online; any other value takes
                        // the else branch.
                        if ("1".equals(userStatus)) {
                            sb.append("1.宽带账号状态：可用;");
                        } else {
                            sb.append("1.宽带账号状态：不可用;");
                        }
                        if ("1".equals(userOnline)) {
                            sb.append("2.宽带在线状态：在线;");
                        } else {
                            sb.append("2.宽带在线状态：离线;");
                        }
                        // An empty time, reason or suggestion is replaced by the "未知" (unknown)
                        // placeholder.
                        if ("".equals(lastAccTime)) {
                            sb.append("3.最后登入时间：未知;");
                        } else {
                            sb.append("3.最后登入时间：" + lastAccTime + ";");
                        }
                        if ("".equals(lastOfflineTime)) {
                            sb.append("4.最后下线时间：未知;");
                        } else {
                            sb.append("4.最后下线时间：" + lastOfflineTime + ";");
                        }
                        if ("".equals(lastAccFailRea)) {
                            sb.append("5.上次异常原因：未知;");
                        } else {
                            sb.append("5.上次异常原因：" + lastAccFailRea + ";");
                        }
                        if ("".equals(suggestBrief)) {
                            sb.append("6.故障排查建议：未知;");
                        } else {
                            sb.append("6.故障排查建议：" + suggestBrief);
                        }
                        requestOnlinePage(sb.toString());
                    } catch (Exception e) {
                        e.printStackTrace();
                        // A reply without diagnostics still opens the page, with the stored text.
                        requestOnlinePage(prefs.getString("buffer", ""));
                    }
                }
                break;
        }

        // Returns false on every path, after any handling above.
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_online);

        webView = (WebView) findViewById(R.id.webview);
        // The transparent colour is overridden at once by the background drawable.
        webView.setBackgroundColor(Color.TRANSPARENT);
        webView.setBackgroundResource(R.drawable.app_background);
        progressBar = (ProgressBar) findViewById(R.id.pb_bar);
        // The bar stays hidden until the page reply arrives, and the loading overlay stays
        // invisible until PageViewClient reports that a page has started.
        progressBar.setVisibility(View.GONE);
        findViewById(R.id.ll_loading).setVisibility(View.INVISIBLE);
        progressBar.setProgress(0);
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_title.setText("在线客服");
        ll_back = (LinearLayout) findViewById(R.id.ll_back);
        ll_back.setOnClickListener(new CloseClickListener(this));
        prefs = getSharedPreferences("familybandpublic", MODE_PRIVATE);
        // 1800000 ms is 30 minutes. A missing "oldTime" reads as 0, so the elapsed time always
        // exceeds it and diagnostics are attempted.
        if((System.currentTimeMillis() - prefs.getLong("oldTime", 0)) > 1800000){
            JSONObject sy_data = new JSONObject();
            try {
                String account = prefs.getString("account", "null");
                sy_data.put("account", account);
                Map<String, String> reqParams = new HashMap<String, String>();
                reqParams.put("parame", sy_data.toString());
                // With no stored account there is nothing to diagnose, so this goes the same way
                // as a recent check.
                if("null".equals(account)){
                    requestOnlinePage(prefs.getString("buffer",""));
                }else{
                    RequestUtils.startPostRequest(this, messageHandler, reqParams,
                            "/account/remoteDiagnostics.htm",
                            20402);
                }
            } catch (JSONException e) {
                // If building the JSON fails, neither request is sent and the page is never
                // loaded.
                e.printStackTrace();
            }

        }else {
            // Within 30 minutes, the stored "buffer" text is sent instead of fresh diagnostics.
            requestOnlinePage(prefs.getString("buffer",""));
        }
    }
}
