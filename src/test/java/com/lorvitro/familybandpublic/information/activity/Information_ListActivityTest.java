/*
 * Opens the messages list from the home menu for a signed-in user on Wi-Fi and checks its rows:
 * count, title, content prefix and date form, with the empty view hidden. Switching userhId to an
 * id the server has no messages for must give an empty list with its empty view shown.
 * openMessages clicks the menu row and builds the list activity from the intent that click
 * started.
 */
package com.lorvitro.familybandpublic.information.activity;

import static com.lorvitro.familybandpublic.TestSupport.prefs;
import static com.lorvitro.familybandpublic.TestSupport.text;
import static com.lorvitro.familybandpublic.fitting.FittingTestSupport.signIn;
import static com.lorvitro.familybandpublic.fitting.FittingTestSupport.started;
import static com.lorvitro.familybandpublic.fitting.FittingTestSupport.wifi;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;

import com.lorvitro.familybandpublic.R;
import com.lorvitro.familybandpublic.TestSupport;
import com.lorvitro.familybandpublic.accelerate.activity.AccelerateActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class Information_ListActivityTest {

	private static ListView openMessages(Activity home) {
		home.findViewById(R.id.information_layout).performClick();
		Activity list = Robolectric.buildActivity(Information_ListActivity.class,
				started(Information_ListActivity.class, null)).setup().get();
		// The list lives under R.id.content in the built activity; its empty view is read from the
		// ListView itself.
		return (ListView) list.findViewById(R.id.content);
	}

	@Test
	public void menuShowsEachMessageOrTheEmptyText() {
		TestSupport.startServer();
		signIn();
		wifi();
		Activity home = Robolectric.setupActivity(AccelerateActivity.class);
		ListView messages = openMessages(home);
		// Three messages are expected for the signed-in user; getChildCount counts laid-out rows,
		// which covers all of them here.
		assertEquals(3, messages.getChildCount());
		View row = messages.getChildAt(1);
		assertEquals("网络维护通知", text(row, R.id.information_title));
		assertTrue(text(row, R.id.information_content).startsWith("12月18日01:00-05:00"));
		// Only the day varies between runs, so the date is matched by pattern rather than by
		// value.
		assertTrue(text(row, R.id.information_time).matches("2024-12-\\d\\d"));
		assertEquals(View.GONE, messages.getEmptyView().getVisibility());

		// The list is reloaded for user 999, which must have no messages, so the empty view
		// becomes visible.
		prefs().edit().putInt("userhId", 999).commit();
		ListView none = openMessages(home);
		assertEquals(0, none.getChildCount());
		assertEquals(View.VISIBLE, none.getEmptyView().getVisibility());
	}
}
