/*
 * Tests LocalLoginService, which the home screen starts to check a stored sign-in again. startApp
 * marks login as fail, clears earlier broadcasts and opens AccelerateActivity, then runs the
 * LocalLoginService intent among the services it started until it stops itself. The tests check
 * that a valid token is signed in again with the same user id and account, and that a refused
 * token signs out and clears phone and token. The last test checks that a second start cancels the
 * Timer of the first.
 */
package com.lorvitro.familybandpublic.login.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;

import com.lorvitro.familybandpublic.TestSupport;
import com.lorvitro.familybandpublic.accelerate.activity.AccelerateActivity;
import com.lorvitro.familybandpublic.login.activity.LoginCheckTelphoneTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.util.Timer;
import java.util.TimerTask;

/** The home screen signs a stored phone in again without asking, or signs it out. */
@RunWith(RobolectricTestRunner.class)
public class LocalLoginServiceTest {

	/** Opens the home screen as a new start finds it, and runs the sign-in service that it starts. */
	private static void startApp(SharedPreferences prefs) {
		Application app = RuntimeEnvironment.getApplication();
		// Storing fail first means a later success can only have been written by this service run.
		prefs.edit().putString("login", "fail").commit();
		// Clearing broadcasts lets sent see only those from this start, not from the earlier
		// signIn.
		shadowOf(app).clearBroadcastIntents();
		Robolectric.buildActivity(AccelerateActivity.class).setup();
		Intent started;
		// The home screen starts other services as well, so started intents are skipped until the
		// LocalLoginService one comes up.
		do {
			started = shadowOf(app).getNextStartedService();
		} while (!LocalLoginService.class.getName().equals(started.getComponent().getClassName()));
		// Robolectric does not run started services by itself, so the service is built from that
		// intent and run until it stops itself.
		LocalLoginService service = Robolectric.buildService(LocalLoginService.class, started).create().startCommand(0, 1).get();
		TestSupport.waitUntil(() -> shadowOf(service).isStoppedBySelf());
	}

	private static boolean sent(String action) {
		return shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream().anyMatch(i -> action.equals(i.getAction()));
	}

	@Test
	public void storedPhoneIsSignedInAgain() {
		LoginCheckTelphoneTest.signIn("13800138000");
		SharedPreferences prefs = TestSupport.prefs();
		int user = prefs.getInt("userhId", 0);
		startApp(prefs);
		assertEquals("success", prefs.getString("login", null));
		// Signing in again must keep the same user id rather than create a new one.
		assertEquals(user, prefs.getInt("userhId", 0));
		assertEquals("05718800101@isp.example", prefs.getString("account", null));
		assertTrue(sent("ASSOCIATED_ACCOUNT"));
	}

	@Test
	public void refusedTokenSignsOut() {
		LoginCheckTelphoneTest.signIn("13700000041");
		SharedPreferences prefs = TestSupport.prefs();
		// The stored token is replaced with one the server refuses, which must lead to sign-out.
		prefs.edit().putString("hUuid", "expired").commit();
		startApp(prefs);
		assertTrue(sent("LOGOUT_CHANGED_ACTION"));
		assertFalse(prefs.contains("telphone"));
		assertFalse(prefs.contains("hUuid"));
	}

	@Test
	public void secondStartStopsTheEarlierPolling() {
		ServiceController<LocalLoginService> controller = Robolectric.buildService(LocalLoginService.class).create().startCommand(0, 1);
		// The first start's Timer is kept so that the second startCommand can be shown to have
		// cancelled it.
		Timer first = controller.get().timer;
		controller.startCommand(0, 2);
		// A cancelled Timer takes no more tasks.
		assertThrows(IllegalStateException.class, () -> first.schedule(new TimerTask() {
			@Override
			public void run() {
			}
		}, 60000));
	}
}
