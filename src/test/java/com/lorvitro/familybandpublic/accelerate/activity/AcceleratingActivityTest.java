/*
 * Opens the accelerating screen with the extras the home screen's rocket passes on, over a live
 * home activity that receives its results. The timer counts down in simulated seconds, a
 * BEFORE_CHANGE_SPEED broadcast replaces the before speeds, and closing then confirming restarts
 * the timer from the stored accelerateTime. The after speeds are measured through traffic() and
 * stored, and leaving makes the home screen show them.
 */
package com.lorvitro.familybandpublic.accelerate.activity;

import static com.lorvitro.familybandpublic.TestSupport.prefs;
import static com.lorvitro.familybandpublic.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.lorvitro.familybandpublic.R;
import com.lorvitro.familybandpublic.TestSupport;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class AcceleratingActivityTest {

	private Thread traffic;

	@After
	public void tearDown() {
		// Assumes the test got as far as starting the traffic thread.
		traffic.interrupt();
	}

	@Test
	public void countsDownMeasuresAgainAndLeavesWithTheAfterSpeeds() {
		TestSupport.startServer();
		AccelerateActivityTest.network(true, false);
		// Built first, so it is alive to receive the speeds this screen sends back when it is
		// left.
		AccelerateActivity home = Robolectric.buildActivity(AccelerateActivity.class).setup().get();
		// accelerateTime of 60 minutes is what the confirmed close restarts the timer with, giving
		// 60:00 below.
		prefs().edit().putInt("accelerateTime", 60).putString("after_download_speed", "1.0")
				.putString("after_upload_speed", "1.0").commit();
		// the extras that the home screen's rocket passes on
		Intent start = new Intent(RuntimeEnvironment.getApplication(), AcceleratingActivity.class)
				.putExtra("maxUpSpeed", "4.0").putExtra("maxDownSpeed", "20.0")
				.putExtra("accerateRemindTime", 1800).putExtra("isAccerate", false);
		// Started before the screen, so its measurement reads byte counts from the service.
		traffic = AccelerateActivityTest.traffic();
		AcceleratingActivity a = Robolectric.buildActivity(AcceleratingActivity.class, start).setup().get();

		// accerateRemindTime of 1800 seconds is shown as 30:00.
		assertEquals("30:00", text(a, R.id.timer_textview));
		assertEquals("加速已开启", text(a, R.id.accelerating_status));
		assertEquals("20.0", text(a, R.id.before_download_speed));
		// One simulated second ticks the timer down by one.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertEquals("29:59", text(a, R.id.timer_textview));

		RuntimeEnvironment.getApplication().sendBroadcast(new Intent("BEFORE_CHANGE_SPEED")
				.putExtra("upSpeed", "5.0").putExtra("downSpeed", "30.0"));
		// The broadcast is delivered on the main looper, so it must run before the texts change.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("30.0", text(a, R.id.before_download_speed));
		assertEquals("5.0", text(a, R.id.before_upload_speed));

		a.findViewById(R.id.close_accelerate_button).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.positiveButton).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("60:00", text(a, R.id.timer_textview));

		TestSupport.waitUntil(() -> prefs().contains("after_upload_speed"));
		String down = prefs().getString("after_download_speed", "");
		String up = prefs().getString("after_upload_speed", "");
		// Requires both stored speeds to be positive and the download above the upload.
		assertTrue(down + " / " + up, Double.parseDouble(down) > Double.parseDouble(up)
				&& Double.parseDouble(up) > 0);
		assertEquals(up, text(a, R.id.after_upload_speed));

		// back to the home screen, which shows the speeds measured here
		a.findViewById(R.id.accelerating_back).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(a.isFinishing());
		// The home screen now shows exactly the stored after speeds.
		assertEquals(down, text(home, R.id.textView_downLoad_speed));
		assertEquals(up, text(home, R.id.textview_upload_speed));
	}
}
