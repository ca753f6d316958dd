package com.lorvitro.familybandpublic.online.activity;

import static com.lorvitro.familybandpublic.TestSupport.prefs;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.lorvitro.familybandpublic.R;
import com.lorvitro.familybandpublic.TestSupport;

import java.net.URLDecoder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class OnlineActivityTest {

	/** Opens the screen as the left menu does and returns the page it loads. */
	static WebView open() {
		OnlineActivity a = Robolectric.buildActivity(OnlineActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), OnlineActivity.class)).setup().get();
		WebView web = a.findViewById(R.id.webview);
		TestSupport.waitUntil(() -> shadowOf(web).getLastLoadedUrl() != null);
		return web;
	}

	static String productName(WebView web) throws Exception {
		return URLDecoder.decode(shadowOf(web).getLastLoadedUrl().replaceAll(".*productName=", ""), "UTF-8");
	}

	@Test
	public void servicePageGetsAFreshOrCachedDiagnosis() throws Exception {
		TestSupport.startServer();
		prefs().edit().putString("telphone", "13800138000").putString("hCity", "571")
				.putString("account", "05718800101@isp.example").putString("wifiDetail", "当前已接入WiFi：HomeWiFi;").commit();
		WebView web = open();
		assertEquals("https://www.service-host.example:8037/broadband/customer/online.jsp?telephone=13800138000&cityCode=571"
				+ "&productId=05718800101%40isp.example", shadowOf(web).getLastLoadedUrl().replaceAll("&productName=.*", ""));
		assertEquals("家宽账号：05718800101@isp.example\n当前已接入WiFi：HomeWiFi;1.宽带账号状态：可用;2.宽带在线状态：在线;"
				+ "3.最后登入时间：2024-12-15 08:12:40;4.最后下线时间：2024-12-14 23:05:11;5.上次异常原因：未知;"
				+ "6.故障排查建议：线路正常，如仍无法上网请重启路由器", productName(web));

		// Within 30 minutes of the last diagnosis its stored text is sent again.
		prefs().edit().putLong("oldTime", System.currentTimeMillis()).putString("buffer", "1.宽带账号状态：可用").commit();
		assertEquals("1.宽带账号状态：可用", productName(open()));

		// A diagnosis reply that lacks its fields: the page still opens, with the stored text.
		WebView web2 = open();
		web2.loadUrl("about:blank");
		OnlineActivity a = (OnlineActivity) web2.getContext();
		a.messageHandler.sendMessage(a.messageHandler.obtainMessage(20402, 200, 0, "{\"code\":200,\"data\":\"{}\"}"));
		TestSupport.waitUntil(() -> shadowOf(web2).getLastLoadedUrl().contains("/online.jsp"));
		assertEquals("1.宽带账号状态：可用", productName(web2));
	}
}
