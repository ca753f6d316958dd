/*
 * Follows the feedback path from the settings menu. The cache row opens About, About's protocol
 * row opens the option list, and the first option opens the form. The form rejects an empty entry
 * and posts a typed one to the stub server. The agreement text's clickable span starts a call.
 * Each screen is built from the intent the previous one started, found with
 * FittingTestSupport.started.
 */
package com.lorvitro.familybandpublic.feedback.activity;

import static com.lorvitro.familybandpublic.fitting.FittingTestSupport.signIn;
import static com.lorvitro.familybandpublic.fitting.FittingTestSupport.started;
import static com.lorvitro.familybandpublic.fitting.FittingTestSupport.wifi;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.ListView;
import android.widget.TextView;

import com.lorvitro.familybandpublic.R;
import com.lorvitro.familybandpublic.TestSupport;
import com.lorvitro.familybandpublic.fitting.activity.AboutActivity;
import com.lorvitro.familybandpublic.fitting.activity.FittingActivity;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import stubserver.BroadbandServer;

@RunWith(RobolectricTestRunner.class)
public class FeedbackActivityTest {

	@Test
	public void optionThenFormSendsTypedFeedbackAndHotlineDials() {
		TestSupport.startServer();
		// Signed in and on Wi-Fi, so About's protocol row leads straight to the option list,
		// unlike the mobile-data, signed-out path in AboutActivityTest.
		signIn();
		wifi();
		Robolectric.setupActivity(FittingActivity.class).findViewById(R.id.fitting_settings_layout_cache).performClick();
		Robolectric.buildActivity(AboutActivity.class, started(AboutActivity.class, null)).setup().get()
				.findViewById(R.id.about_settings_layout_protocol).performClick();
		INeedFeedBackActivity options = Robolectric
				.buildActivity(INeedFeedBackActivity.class, started(INeedFeedBackActivity.class, null)).setup().get();
		ListView list = (ListView) options.findViewById(R.id.listView);
		assertEquals(options.options[0], ((TextView) list.getChildAt(0).findViewById(R.id.textView)).getText().toString());
		// Clicking the first row starts the form; the next screen is built from that intent.
		list.getChildAt(0).performClick();

		FeedbackActivity form = Robolectric
				.buildActivity(FeedbackActivity.class, started(FeedbackActivity.class, null)).setup().get();
		assertEquals("宽带使用吐槽", ((TextView) form.findViewById(R.id.menuTitle)).getText().toString());
		form.findViewById(R.id.right_btn_layout).performClick();
		// An empty entry only shows a toast and keeps the form open.
		assertEquals("请填写吐槽信息", ShadowToast.getTextOfLatestToast());
		assertFalse(form.isFinishing());
		form.feedbackInput.setText("晚上网速慢");
		form.findViewById(R.id.right_btn_layout).performClick();
		// The form finishes only after the send completes, so the test polls.
		TestSupport.waitUntil(form::isFinishing);
		// Read by reflection from the stub server's static list; the newest entry joins the
		// signed-in phone, a 0 field and the typed text with '|'.
		List<String> saved = ReflectionHelpers.getStaticField(BroadbandServer.class, "feedback");
		assertEquals("13800138000|0|晚上网速慢", saved.get(saved.size() - 1));

		TextView agreement = (TextView) form.findViewById(R.id.agreement);
		Spanned text = (Spanned) agreement.getText();
		// The span's onClick is called directly, since no touch is routed through the text in
		// these tests.
		text.getSpans(0, text.length(), ClickableSpan.class)[0].onClick(agreement);
		assertEquals("tel:1008616", started(null, Intent.ACTION_CALL).getDataString());
	}
}
