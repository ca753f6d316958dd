/*
 * Robolectric tests of FittingActivity2 drive its drawer layout and the fragment in content_frame,
 * moving the paused main looper's clock by hand. The first test opens and closes each drawer and
 * checks how the main content view is scaled and shifted. It then waits for the network check and
 * confirms the dialog that starts the acceleration countdown. The second test starts without
 * Wi-Fi, so a connect fragment comes first, and exercises the delayed Wi-Fi toggle on a live
 * screen and on one already destroyed.
 */
package com.lorvitro.familybandpublic.fitting.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Fragment;
import android.os.Looper;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.lorvitro.familybandpublic.R;
import com.lorvitro.familybandpublic.TestSupport;
import com.lorvitro.familybandpublic.accelerate.activity.AccelerateActivityTest;
import com.lorvitro.familybandpublic.accelerate.fragment.AccelerateFragment;
import com.lorvitro.familybandpublic.accelerate.fragment.AcceleratingFragment;
import com.lorvitro.familybandpublic.diagnosis.fragment.WifiConnectFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class FittingActivity2Test {

	/**
	 * Robolectric's main looper is paused, so delayed posts run only when the clock is moved on;
	 * this runs everything due within millis.
	 */
	private static void idle(long millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	/** Lets the drawer's slide run to its end, as frames would. */
	private static void settle(DrawerLayout drawer) {
		// Three 500 ms steps, each followed by computeScroll, let the drawer's scroller reach its
		// end and report the final slide offset. With a single step the drawer can stop mid-slide,
		// and isDrawerOpen and the scale checks would then fail.
		for (int i = 0; i < 3; i++) {
			idle(500);
			drawer.computeScroll();
		}
	}

	private static Fragment content(FittingActivity2 a) {
		return a.getFragmentManager().findFragmentById(R.id.content_frame);
	}

	@Test
	public void drawersScaleTheContentAndTheCheckLeadsToTheCountdown() {
		// The network state is set before setup because the activity chooses its first fragment
		// from it; this state is expected to give AccelerateFragment.
		AccelerateActivityTest.network(true, false);
		ActivityController<FittingActivity2> controller = Robolectric.buildActivity(FittingActivity2.class).setup();
		FittingActivity2 a = controller.get();
		// The drawer layout's first child is the main content, the view the drawer slide scales
		// and translates.
		View content = a.drawerLayout.getChildAt(0);
		assertTrue(content(a) instanceof AccelerateFragment);

		a.findViewById(R.id.linearlayout_accelerate_title_bar_left).performClick();
		settle(a.drawerLayout);
		assertTrue(a.drawerLayout.isDrawerOpen(Gravity.LEFT));
		// With the left drawer fully open, the content is expected at 0.8 scale and shifted right;
		// closing it restores scale 1.
		assertEquals(0.8f, content.getScaleX(), 0.001f);
		assertTrue(content.getTranslationX() > 0);
		a.drawerLayout.closeDrawer(Gravity.LEFT);
		settle(a.drawerLayout);
		assertEquals(1f, content.getScaleX(), 0.001f);
		a.drawerLayout.openDrawer(Gravity.RIGHT);
		settle(a.drawerLayout);
		// The right drawer moves the content the other way, so the translation turns negative.
		assertTrue(content.getTranslationX() < 0);
		a.drawerLayout.closeDrawer(Gravity.RIGHT);
		settle(a.drawerLayout);
		// Once closed, the right drawer is expected locked closed, so only code can open it again.
		assertEquals(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, a.drawerLayout.getDrawerLockMode(Gravity.RIGHT));

		// 10.5 seconds of simulated time let the delayed network check finish and write its status
		// text into the title bar.
		idle(10500);
		assertEquals("网络连接正常", ((TextView) a.findViewById(
				R.id.relativelayout_accelerate_title_bar_bussiness_progress_text_bar)).getText().toString());
		a.findViewById(R.id.button_accelerate_box_accelerate).performClick();
		// AcceleratingFragment replaces the accelerate box only after the dialog's positive button
		// is pressed; idle(0) then runs the posted fragment transaction.
		ShadowDialog.getLatestDialog().findViewById(R.id.positiveButton).performClick();
		idle(0);
		assertTrue(a.getFragmentManager().findFragmentById(R.id.framelayout_acceleratefragment)
				instanceof AcceleratingFragment);
		TextView countdown = (TextView) a.findViewById(R.id.relativelayout_accelerating_title_bar_rotating_ball_text);
		// The countdown's first tick shows 29:59; waitUntil polls because the tick comes from
		// outside this thread.
		TestSupport.waitUntil(() -> "29:59".equals(countdown.getText().toString()));
		// the check's figures, posted by its threads while the dial turned
		TextView down = (TextView) a.findViewById(R.id.textview_accelerate_bussiness_status_down);
		TextView up = (TextView) a.findViewById(R.id.textview_accelerate_bussiness_status_upload);
		// The check's speed figures come from background threads, so idling the looper alone is
		// not enough and the test polls for both values.
		TestSupport.waitUntil(() -> "60M/S".equals(down.getText().toString()) && "90M/S".equals(up.getText().toString()));
		// Running the activity through pause, stop and destroy ends the screen that owns the
		// running countdown.
		controller.pause().stop().destroy();
	}

	@Test
	public void withoutWifiTheToggleComesFirstAndLeadsOnOnceConnected() {
		// With this network state the activity is expected to start on WifiConnectFragment instead
		// of the accelerate screen.
		AccelerateActivityTest.network(false, false);
		FittingActivity2 a = Robolectric.buildActivity(FittingActivity2.class).setup().get();
		assertTrue(content(a) instanceof WifiConnectFragment);
		// The connect fragment's backHome button opens the left drawer, just as the title bar does
		// on the accelerate screen.
		a.findViewById(R.id.backHome).performClick();
		settle(a.drawerLayout);
		assertTrue(a.drawerLayout.isDrawerOpen(Gravity.LEFT));

		// The toggle is clicked while Wi-Fi is off, and the network is then switched on. Its
		// delayed recheck, run within the 5 seconds of idling, finds the connection and swaps in
		// AccelerateFragment.
		a.findViewById(R.id.closeWifi).performClick();
		AccelerateActivityTest.network(true, false);
		idle(5000);
		assertTrue(content(a) instanceof AccelerateFragment);

		// the toggle's delayed check finds the screen already closed
		AccelerateActivityTest.network(false, false);
		// A second screen is destroyed right after its toggle click. idle(5000) then runs that
		// toggle's pending check against a destroyed activity, and the test passes only if nothing
		// throws.
		ActivityController<FittingActivity2> closed = Robolectric.buildActivity(FittingActivity2.class).setup();
		closed.get().findViewById(R.id.closeWifi).performClick();
		closed.pause().stop().destroy();
		idle(5000);
	}
}
