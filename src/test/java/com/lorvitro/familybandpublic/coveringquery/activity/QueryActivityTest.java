package com.lorvitro.familybandpublic.coveringquery.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.lorvitro.familybandpublic.R;
import com.lorvitro.familybandpublic.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class QueryActivityTest {

	@Test
	public void coveragePageForTheStoredCityDialsItsTelLink() {
		RuntimeEnvironment.getApplication().getSharedPreferences("familybandpublic", 0).edit().putString("hCity", "571").commit();
		QueryActivity a = Robolectric.buildActivity(QueryActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), QueryActivity.class)).setup().get();
		WebView web = a.findViewById(R.id.webView1);
		assertEquals("https://www.query.example:8037/broadband/customer/addSearch1.jsp?hCity=571", shadowOf(web).getLastLoadedUrl());

		shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "tel:1008616");
		Intent call = shadowOf(a).getNextStartedActivity();
		assertEquals(Intent.ACTION_CALL, call.getAction());
		assertEquals("tel:1008616", call.getDataString());
		shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://www.query.example:8037/broadband/introduce.jsp");
		TestSupport.waitUntil(() -> shadowOf(web).getLastLoadedUrl().endsWith("/introduce.jsp"));
	}
}
