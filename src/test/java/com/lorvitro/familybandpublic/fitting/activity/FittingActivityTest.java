/*
 * Checks FittingActivity's settings. Picking the third time option stores 90 under accelerateTime
 * and swaps the time buttons' backgrounds. Each switch flips a stored boolean, and the information
 * switch also turns the push agent off and on. drawableOf reads the resource id a view's
 * background drawable was created from.
 */
package com.lorvitro.familybandpublic.fitting.activity;

import static com.lorvitro.familybandpublic.TestSupport.prefs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.view.View;

import com.lorvitro.familybandpublic.R;
import com.umeng.message.PushAgent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FittingActivityTest {

	private static int drawableOf(View view) {
		// Robolectric's drawable shadow records the resource id it was inflated from, so
		// backgrounds can be compared by id.
		return shadowOf(view.getBackground()).getCreatedFromResId();
	}

	@Test
	public void timeAndSwitchesAreStored() {
		FittingActivity activity = Robolectric.setupActivity(FittingActivity.class);
		SharedPreferences prefs = prefs();

		activity.findViewById(R.id.fitting_settings_accelerate_time3).performClick();
		// The third time button maps to 90, and the 30 button returning to its default drawable
		// shows that only one time option is marked at a time.
		assertEquals(90, prefs.getInt("accelerateTime", 0));
		assertEquals(R.drawable.accelerate_time_bt_choose_select, drawableOf(activity.time90View));
		assertEquals(R.drawable.accelerate_time_bt_choose_default, drawableOf(activity.time30View));

		PushAgent push = PushAgent.getInstance(activity);
		assertTrue(push.isEnabled());
		View informationSwitch = activity.findViewById(R.id.fitting_settings_information_remind_switch);
		informationSwitch.performClick();
		// Each getBoolean default is the opposite of the value expected, so a missing key fails
		// the check instead of passing by default.
		assertFalse(prefs.getBoolean("informationRemind", true));
		assertFalse(push.isEnabled());
		// A second click must restore both the stored flag and the push agent's enabled state.
		informationSwitch.performClick();
		assertTrue(prefs.getBoolean("informationRemind", false));
		assertTrue(push.isEnabled());

		activity.findViewById(R.id.fitting_settings_accelerate_remind_switch).performClick();
		// The key is spelled accereateRemind here, as the activity stores it.
		assertFalse(prefs.getBoolean("accereateRemind", true));
	}
}
