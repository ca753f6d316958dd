/*
 * Drives the phone verification screen login_check_telphone against BroadbandServer. type feeds
 * one character at a time so the screen's text watchers react to each change. codeSent and signIn
 * are shared by other tests as the way to reach a signed-in state. The tests cover the 11-digit
 * limit and resend countdown, a new phone's first sign-in with its binding screen and version
 * service, routing of a bound phone by the purpose stored on MyApplication, rejected codes, and
 * skipping verification.
 */
package com.lorvitro.familybandpublic.login.activity;

import static com.lorvitro.familybandpublic.TestSupport.prefs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.EditText;

import com.lorvitro.familybandpublic.R;
import com.lorvitro.familybandpublic.TestSupport;
import com.lorvitro.familybandpublic.accelerate.activity.AccelerateActivity;
import com.lorvitro.familybandpublic.accelerate.service.getNewVersionService;
import com.lorvitro.familybandpublic.application.MyApplication;
import com.lorvitro.familybandpublic.associated_account.activity.login_associated_account;
import com.lorvitro.familybandpublic.fitting.activity.Personal_InformationActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import stubserver.BroadbandServer;

/** Request an SMS code, sign in with it, or skip the verification. */
@RunWith(RobolectricTestRunner.class)
public class LoginCheckTelphoneTest {

	/** Types at the cursor, one key at a time, as the phone's keyboard does. */
	public static void type(EditText field, String keys) {
		for (char key : keys.toCharArray()) {
			// getSelectionStart is -1 when the field has no cursor, so Math.max keeps the insert
			// at 0; each single-character insert fires the watchers as a key press would.
			field.getText().insert(Math.max(0, field.getSelectionStart()), String.valueOf(key));
		}
	}

	/** Opens the verification screen with a code already sent to phone. */
	static login_check_telphone codeSent(String phone) {
		TestSupport.startServer();
		login_check_telphone screen = Robolectric.buildActivity(login_check_telphone.class).setup().get();
		type(screen.phoneEdit, phone);
		// The code button is enabled only for a complete number, which is the precondition for the
		// click below.
		assertTrue(screen.codeButton.isEnabled());
		screen.codeButton.performClick();
		// The phone field is disabled once the request succeeds and the countdown starts, so that
		// state is awaited before the code is used.
		TestSupport.waitUntil(() -> !screen.phoneEdit.isEnabled());
		return screen;
	}

	/** Signs phone in with the code the service sent, as the other tests start from it. */
	public static login_check_telphone signIn(String phone) {
		login_check_telphone screen = codeSent(phone);
		// The code is read from what the server recorded for this phone, so the test does not
		// depend on how codes are made.
		type(screen.codeEdit, BroadbandServer.lastCode(phone));
		screen.findViewById(R.id.login_btnLogin).performClick();
		// The screen finishing is the sign that the code was accepted and sign-in completed.
		TestSupport.waitUntil(screen::isFinishing);
		return screen;
	}

	@Test
	public void codeIsSentToElevenDigitsAndCountsDown() {
		TestSupport.startServer();
		login_check_telphone screen = Robolectric.buildActivity(login_check_telphone.class).setup().get();
		type(screen.phoneEdit, "1370000001");
		// Ten digits leave the button disabled, and the eleventh enables it.
		assertFalse(screen.codeButton.isEnabled());
		type(screen.phoneEdit, "1");
		assertTrue(screen.codeButton.isEnabled());
		type(screen.phoneEdit, "9");
		// A twelfth digit is refused: the text stays at 11 digits and a toast reports the limit.
		assertEquals("13700000011", screen.phoneEdit.getText().toString());
		assertEquals("只能输入11位数字", ShadowToast.getTextOfLatestToast());

		screen.codeButton.performClick();
		TestSupport.waitUntil(() -> !screen.phoneEdit.isEnabled());
		assertNotNull(BroadbandServer.lastCode("13700000011"));
		assertEquals("13700000011", prefs().getString("telphoneLocal", null));
		assertTrue(screen.codeEdit.isEnabled());
		// The label reads 60 or 59 depending on whether one tick has already run.
		assertTrue(screen.codeButton.getText().toString().matches("(60|59)秒"));
		// 61 seconds pass the whole 60-second countdown, after which the button offers a resend
		// and the phone field is editable again.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
		assertEquals("重新验证", screen.codeButton.getText().toString());
		assertTrue(screen.phoneEdit.isEnabled());
	}

	@Test
	public void newPhoneSignsInAndGoesOnToBinding() {
		signIn("13700000021");
		SharedPreferences prefs = prefs();
		assertEquals("success", prefs.getString("login", null));
		// A new phone is given a user id above 1 and a non-empty hUuid token.
		assertTrue(prefs.getInt("userhId", 0) > 1);
		assertFalse(prefs.getString("hUuid", "").isEmpty());
		assertEquals("13700000021", prefs.getString("telphone", null));
		assertEquals("571", prefs.getString("hCity", null));
		Application app = RuntimeEnvironment.getApplication();
		assertTrue(shadowOf(app).getBroadcastIntents().stream().anyMatch(i -> "LOGIN_ACTION".equals(i.getAction())));
		// A phone with no bound account goes on to login_associated_account with gotoFlag check.
		Intent binding = shadowOf(app).getNextStartedActivity();
		assertEquals(login_associated_account.class.getName(), binding.getComponent().getClassName());
		assertEquals("check", binding.getStringExtra("gotoFlag"));

		// The version check it starts stores the unread count and stops.
		Intent check = shadowOf(app).getNextStartedService();
		assertEquals(getNewVersionService.class.getName(), check.getComponent().getClassName());
		// Robolectric does not run started services on its own, so the version service is built
		// from the started intent and run by hand until it stops itself.
		getNewVersionService service = Robolectric.buildService(getNewVersionService.class, check).create().startCommand(0, 1).get();
		TestSupport.waitUntil(() -> shadowOf(service).isStoppedBySelf());
		assertEquals("0", prefs.getString("unReadInformation", null));
	}

	@Test
	public void boundPhoneIsRoutedByPurposeThenHome() {
		MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
		// testtelphone is stored as the purpose before sign-in, so a bound phone is sent to the
		// profile screen with its account data instead of home.
		app.setUserInfo("testtelphone");
		signIn("13800138000");
		assertEquals("05718800101@isp.example", prefs().getString("account", null));
		assertTrue(shadowOf(app).getBroadcastIntents().stream().anyMatch(i -> "ASSOCIATED_ACCOUNT".equals(i.getAction())));
		// The profile start follows an asynchronous account lookup, so the test waits for it to be
		// queued.
		TestSupport.waitUntil(() -> shadowOf(app).peekNextStartedActivity() != null);
		Intent profile = shadowOf(app).getNextStartedActivity();
		assertEquals(Personal_InformationActivity.class.getName(), profile.getComponent().getClassName());
		assertTrue(profile.getStringExtra("accountData").contains("05718800101@isp.example"));

		// The purpose is cleared to an empty string after use, so the second sign-in of the same
		// phone goes home.
		assertEquals("", app.getUserInfo());
		signIn("13800138000");
		assertEquals(AccelerateActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void missingOrWrongCodeStaysOnTheScreen() {
		login_check_telphone screen = codeSent("13700000031");
		screen.findViewById(R.id.login_btnLogin).performClick();
		// The empty-code check gives its toast at once; the wrong code below needs the server's
		// reply, hence the poll.
		assertEquals("验证码不能为空", ShadowToast.getTextOfLatestToast());

		type(screen.codeEdit, "12345");
		screen.findViewById(R.id.login_btnLogin).performClick();
		TestSupport.waitUntil(() -> "验证码错误或已失效".equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(screen.isFinishing());
		// A refused code must store no phone and start nothing.
		assertNull(prefs().getString("telphone", null));
		assertNull(shadowOf(screen).getNextStartedActivity());
	}

	@Test
	public void skippingGoesHome() {
		login_check_telphone screen = Robolectric.buildActivity(login_check_telphone.class).setup().get();
		// Skipping needs no server, and it must start AccelerateActivity and finish the screen.
		screen.findViewById(R.id.login_layout_accelerate).performClick();
		assertEquals(AccelerateActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
		assertTrue(screen.isFinishing());
	}
}
