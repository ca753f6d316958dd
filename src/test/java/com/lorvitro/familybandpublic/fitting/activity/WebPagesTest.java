/*
 * Opens the introduction and official website pages from the About screen and checks the URL each
 * WebView loaded. It then runs the website page's popup menu: reload, open in a viewer, share
 * through a chooser. Finally it pulls a link out of the page fetched from the download URL and
 * hands it to the WebView's download listener. The file must be saved under Familyband on external
 * storage, and an install view intent must be started for it.
 */
package com.lorvitro.familybandpublic.fitting.activity;

import static com.lorvitro.familybandpublic.fitting.FittingTestSupport.started;
import static com.lorvitro.familybandpublic.fitting.FittingTestSupport.wifi;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.webkit.WebView;
import android.widget.ListView;

import com.lorvitro.familybandpublic.R;
import com.lorvitro.familybandpublic.TestSupport;

import java.io.File;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The introduction and official website pages that About opens. */
@RunWith(RobolectricTestRunner.class)
public class WebPagesTest {

	private static String loaded(android.app.Activity page) {
		// Both pages host their WebView under the same id, so one helper reads the last URL either
		// page loaded.
		return shadowOf((WebView) page.findViewById(R.id.officalWebsiteWebView)).getLastLoadedUrl();
	}

	@Test
	public void pagesLoadMenuWorksAndFileLinkDownloadsAndOpens() throws Exception {
		wifi();
		AboutActivity about = AboutActivityTest.openAbout();
		about.findViewById(R.id.about_settings_layout_version).performClick();
		assertEquals("https://broadband.example:8037/broadband/introduce.jsp", loaded(Robolectric
				.buildActivity(IntroductFunctionActivity.class, started(IntroductFunctionActivity.class, null)).setup().get()));

		about.findViewById(R.id.about_settings_feedback).performClick();
		OfficialWebsiteActivity site = Robolectric
				.buildActivity(OfficialWebsiteActivity.class, started(OfficialWebsiteActivity.class, null)).setup().get();
		assertEquals(site.downloadUrl, loaded(site));
		site.findViewById(R.id.common_main_rightlayout).performClick();
		assertTrue(site.menuPopup.isShowing());
		ListView menu = (ListView) site.menuView.findViewById(R.id.officialWebsite_menu_item_list);
		((WebView) site.findViewById(R.id.officalWebsiteWebView)).loadUrl("about:blank");
		menu.performItemClick(null, 0, 0);
		assertEquals(site.downloadUrl, loaded(site));
		menu.performItemClick(null, 1, 1);
		// Item 1 is expected to hand the URL to an ACTION_VIEW intent, and item 2 to wrap a text
		// share in a chooser whose inner intent sits in EXTRA_INTENT.
		assertEquals(site.downloadUrl, started(null, Intent.ACTION_VIEW).getDataString());
		menu.performItemClick(null, 2, 2);
		Intent share = started(null, Intent.ACTION_CHOOSER).getParcelableExtra(Intent.EXTRA_INTENT);
		assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains(site.downloadUrl));

		// Group 1 captures the whole href and group 2 its last path segment, the name the saved
		// file must have. For example, href="/files/app.apk" gives /files/app.apk and app.apk.
		Matcher link = Pattern.compile("href=\"([^\"]+/([^/\"]+))\"").matcher(TestSupport.fetch(site.downloadUrl));
		assertTrue(link.find());
		shadowOf((WebView) site.findViewById(R.id.officalWebsiteWebView)).getDownloadListener()
				.onDownloadStart(link.group(1), "", "", "", 0);
		Intent open = started(null, Intent.ACTION_VIEW);
		// The view intent must be typed as an Android package archive and point at the saved
		// file's path.
		assertEquals("application/vnd.android.package-archive", open.getType());
		File file = new File(Environment.getExternalStorageDirectory(), "Familyband/" + link.group(2));
		assertEquals(file.getPath(), open.getData().getPath());
		// The file on disk must hold the full 262144 bytes of the served download.
		assertEquals(262144, file.length());
	}
}
