/*
 * A single flow test of Personal_InformationActivity for a signed-in user on Wi-Fi. The home
 * menu's name row opens it, and the test checks the phone and account shown, a status refresh, the
 * linked-account button, and an account change by broadcast. Sign-out must remove the stored
 * phone, finish the screen and send LOGOUT_CHANGED_ACTION as the latest broadcast. A second
 * instance started with accountData noAccount offers the link-account path and finishes on
 * DELETE_All_ACCOUNT.
 */
package com.lorvitro.familybandpublic.fitting.activity;

import static com.lorvitro.familybandpublic.TestSupport.prefs;
import static com.lorvitro.familybandpublic.fitting.FittingTestSupport.signIn;
import static com.lorvitro.familybandpublic.fitting.FittingTestSupport.started;
import static com.lorvitro.familybandpublic.TestSupport.text;
import static com.lorvitro.familybandpublic.fitting.FittingTestSupport.wifi;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.lorvitro.familybandpublic.R;
import com.lorvitro.familybandpublic.TestSupport;
import com.lorvitro.familybandpublic.accelerate.activity.AccelerateActivity;
import com.lorvitro.familybandpublic.associated_account.activity.associated_account_list;
import com.lorvitro.familybandpublic.associated_account.activity.login_associated_account;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class Personal_InformationActivityTest {

	@Test
	public void showsRefreshesLinksAndSignsOut() {
		TestSupport.startServer();
		signIn();
		wifi();
		Activity home = Robolectric.setupActivity(AccelerateActivity.class);
		home.findViewById(R.id.menu_name).performClick();
		// The intent the menu click started is reused to build the screen, so the screen receives
		// the same extras the menu put on it.
		Intent open = started(Personal_InformationActivity.class, null);
		Activity screen = Robolectric.buildActivity(Personal_InformationActivity.class, open).setup().get();
		assertEquals("13800138000", text(screen, R.id.setting_telphone));
		assertEquals("宽带账号：05718800101@isp.example", text(screen, R.id.setting_account));

		screen.findViewById(R.id.refresh).performClick();
		// The refresh fetches the account status asynchronously, so the test polls until the
		// status text begins with the expected first line.
		TestSupport.waitUntil(() -> text(screen, R.id.status_text).startsWith("1.宽带账号状态：可用"));
		screen.findViewById(R.id.associated_account_button).performClick();
		started(associated_account_list.class, null);
		// CHANGE_ACCOUNT carries the new account label, and the receiver must replace the shown
		// account with it; delivery is asynchronous, hence the poll.
		screen.sendBroadcast(new Intent("CHANGE_ACCOUNT").putExtra("account", "宽带账号：05718800102@isp.example"));
		TestSupport.waitUntil(() -> text(screen, R.id.setting_account).endsWith("05718800102@isp.example"));

		screen.findViewById(R.id.title_rightbutton).performClick();
		// Sign-out must remove the telphone key entirely, not just blank it.
		assertFalse(prefs().contains("telphone"));
		assertTrue(screen.isFinishing());
		// reduce((a, b) -> b) keeps the last broadcast sent, so logout has to be the most recent
		// one.
		assertEquals("LOGOUT_CHANGED_ACTION", shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()
				.stream().reduce((a, b) -> b).get().getAction());

		Activity noAccount = Robolectric.buildActivity(Personal_InformationActivity.class,
				new Intent().putExtra("accountData", "noAccount")).setup().get();
		noAccount.findViewById(R.id.link_accout_text).performClick();
		// The link screen is opened with gotoFlag check, the same flag used after a new phone
		// signs in.
		assertEquals("check", started(login_associated_account.class, null).getStringExtra("gotoFlag"));
		noAccount.sendBroadcast(new Intent("DELETE_All_ACCOUNT"));
		// The DELETE_All_ACCOUNT receiver must finish the screen; waitUntil allows for
		// asynchronous delivery.
		TestSupport.waitUntil(noAccount::isFinishing);
	}
}
