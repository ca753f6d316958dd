/*
 * Drives QueryActivity under Robolectric against the stub server. The city code stored under
 * "hCity" picks the coverage page that the WebView loads. A tel: link on that page, passed to the
 * WebViewClient, starts a call. Ordinary page addresses, including one that merely contains "tel",
 * stay in the WebView.
 */
package com.lorvitro.familybandpublic.coveringquery.activity;

import static com.lorvitro.familybandpublic.TestSupport.prefs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.lorvitro.familybandpublic.R;
import com.lorvitro.familybandpublic.TestSupport;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class QueryActivityTest {

	@Test
	public void coveragePageForTheStoredCityDialsItsTelLink() throws Exception {
		TestSupport.startServer();
		// Stored before the activity is built, so the address loaded during setup already carries
		// hCity=571.
		prefs().edit().putString("hCity", "571").commit();
		QueryActivity a = Robolectric.buildActivity(QueryActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), QueryActivity.class)).setup().get();
		WebView web = a.findViewById(R.id.webView1);
		String url = shadowOf(web).getLastLoadedUrl();
		assertEquals("https://www.query.example:8037/broadband/customer/addSearch1.jsp?hCity=571", url);
		// The page is fetched separately because the shadow WebView records the loaded URL rather
		// than rendering it; the tel: href is then taken from the fetched HTML.
		String page = TestSupport.fetch(url);
		assertTrue(page.contains("城市代码：571") && page.contains("杭州市西湖区文三路100号2单元501室"));
		Matcher tel = Pattern.compile("href=\"(tel:[^\"]+)\"").matcher(page);
		assertTrue(tel.find());

		// Calls the client's override directly with the extracted href, as a tap on the link
		// would.
		shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, tel.group(1));
		Intent call = shadowOf(a).getNextStartedActivity();
		assertEquals(Intent.ACTION_CALL, call.getAction());
		assertEquals(tel.group(1), call.getDataString());
		shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://www.query.example:8037/broadband/introduce.jsp");
		// The load reaches the WebView asynchronously, hence the wait instead of an immediate
		// check.
		TestSupport.waitUntil(() -> shadowOf(web).getLastLoadedUrl().endsWith("/introduce.jsp"));
		// an address that merely holds the letters "tel" is a page, not a number
		shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://www.query.example:8037/broadband/hotel.jsp");
		TestSupport.waitUntil(() -> shadowOf(web).getLastLoadedUrl().endsWith("/hotel.jsp"));
		// The tel: intent was already taken from the queue above, so null proves that neither page
		// address started another activity.
		assertNull(shadowOf(a).getNextStartedActivity());
	}
}
