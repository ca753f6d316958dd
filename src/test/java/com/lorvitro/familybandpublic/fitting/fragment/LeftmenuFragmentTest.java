/*
 * Tests the left menu as AccelerateActivity holds it, with the server started before each test.
 * The first test checks that the header's phone, account and unread count follow prefs and the
 * CHANGE_INFORMATION, ASSOCIATED_ACCOUNT and LOGOUT_CHANGED_ACTION broadcasts. The second checks
 * that the messages row on mobile data asks once, stores the choice and sends an unsigned user to
 * phone verification. The third walks each row to the screen it starts, then removes every network
 * to show that the settings row routes to Wi-Fi connection and finishes home.
 */
package com.lorvitro.familybandpublic.fitting.fragment;

import static com.lorvitro.familybandpublic.TestSupport.prefs;
import static com.lorvitro.familybandpublic.fitting.FittingTestSupport.signIn;
import static com.lorvitro.familybandpublic.fitting.FittingTestSupport.started;
import static com.lorvitro.familybandpublic.TestSupport.text;
import static com.lorvitro.familybandpublic.fitting.FittingTestSupport.wifi;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;

import com.lorvitro.familybandpublic.R;
import com.lorvitro.familybandpublic.TestSupport;
import com.lorvitro.familybandpublic.accelerate.activity.AccelerateActivity;
import com.lorvitro.familybandpublic.application.MyApplication;
import com.lorvitro.familybandpublic.associated_account.activity.login_associated_account;
import com.lorvitro.familybandpublic.coveringquery.activity.QueryActivity;
import com.lorvitro.familybandpublic.diagnosis.activity.DiagnosisActivity;
import com.lorvitro.familybandpublic.diagnosis.activity.WifiConnectActivity;
import com.lorvitro.familybandpublic.fitting.activity.FittingActivity;
import com.lorvitro.familybandpublic.fitting.activity.Personal_InformationActivity;
import com.lorvitro.familybandpublic.login.activity.login_check_telphone;
import com.lorvitro.familybandpublic.online.activity.OnlineActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

/** The left menu as the home screen holds it. */
@RunWith(RobolectricTestRunner.class)
public class LeftmenuFragmentTest {

	@Before
	public void setUp() {
		TestSupport.startServer();
	}

	@Test
	public void headerFollowsPrefsAndBroadcasts() {
		// commit writes synchronously, so these values are stored before setup reads them into the
		// header.
		prefs().edit().putString("telphone", "13800138000").putString("unReadInformation", "2").commit();
		Activity home = Robolectric.setupActivity(AccelerateActivity.class);
		assertEquals("13800138000", text(home, R.id.menu_name));
		// A phone with no bound account shows the account row as a link prompt.
		assertEquals("关联宽带", text(home, R.id.menu_account));
		assertEquals("2", text(home, R.id.unreadmsg));

		home.sendBroadcast(new Intent("CHANGE_INFORMATION").putExtra("unReadInformation", "5"));
		home.sendBroadcast(new Intent("ASSOCIATED_ACCOUNT"));
		// The receivers run asynchronously, so the test polls until ASSOCIATED_ACCOUNT hides the
		// account row, and by then the unread count from CHANGE_INFORMATION must also read 5.
		TestSupport.waitUntil(() -> home.findViewById(R.id.menu_account).getVisibility() == View.GONE);
		assertEquals("5", text(home, R.id.unreadmsg));

		home.sendBroadcast(new Intent("LOGOUT_CHANGED_ACTION"));
		// After logout the name row falls back to its verify prompt and the unread badge is
		// hidden.
		TestSupport.waitUntil(() -> text(home, R.id.menu_name).equals("验证手机号"));
		assertEquals(View.GONE, home.findViewById(R.id.unreadmsg).getVisibility());
	}

	@Test
	public void mobileDataAsksOnceThenMessagesAskForSignInFirst() {
		Activity home = Robolectric.setupActivity(AccelerateActivity.class);
		home.findViewById(R.id.information_layout).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.negativeButton).performClick(); // 使用
		// Choosing to continue on mobile data must store ismobilecom as 1; the default 0 makes a
		// missing key fail.
		TestSupport.waitUntil(() -> "1".equals(prefs().getString("ismobilecom", "0")));
		started(login_check_telphone.class, null);
		// Without a stored phone the row goes to verification, and the application object keeps
		// information as the purpose before that screen opens.
		assertEquals("information", ((MyApplication) RuntimeEnvironment.getApplication()).getUserInfo());
	}

	@Test
	public void rowsOpenTheirScreens() {
		// A stored phone and userhId count as signed in, so rows that need a user open their own
		// screens instead of verification.
		prefs().edit().putString("telphone", "13800138000").putInt("userhId", 1).commit();
		wifi();
		// a Wi-Fi-only device: no mobile network info at all
		shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE))
				.setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
		Activity home = Robolectric.setupActivity(AccelerateActivity.class);
		// Each pair is a row id and the activity class its click must start, checked in turn after
		// each click.
		Object[][] rows = { { R.id.menu_account, login_associated_account.class },
				{ R.id.diagnosis_layout, DiagnosisActivity.class }, { R.id.online_layout, OnlineActivity.class },
				{ R.id.query_layout, QueryActivity.class }, { R.id.fitting_layout, FittingActivity.class },
				{ R.id.menu_name, Personal_InformationActivity.class } };
		for (Object[] row : rows) {
			home.findViewById((Integer) row[0]).performClick();
			started((Class<?>) row[1], null);
		}
		// Signing in adds a bound account, so menu_icon must pass accountData containing that
		// account to the profile screen.
		signIn();
		home.findViewById(R.id.menu_icon).performClick();
		assertTrue(started(Personal_InformationActivity.class, null).getStringExtra("accountData").contains("05718800101"));
		home.findViewById(R.id.building_layout).performClick();
		// The building row only shows a toast and starts nothing.
		assertEquals("建设中...", ShadowToast.getTextOfLatestToast());

		ConnectivityManager manager = (ConnectivityManager) home.getSystemService(Context.CONNECTIVITY_SERVICE);
		// With no active network and both Wi-Fi and mobile disconnected, the settings row must
		// start WifiConnectActivity and finish the home screen instead of opening FittingActivity.
		shadowOf(manager).setActiveNetworkInfo(null);
		for (int type : new int[] { ConnectivityManager.TYPE_WIFI, ConnectivityManager.TYPE_MOBILE }) {
			shadowOf(manager).setNetworkInfo(type, ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
					type, 0, false, NetworkInfo.State.DISCONNECTED));
		}
		home.findViewById(R.id.fitting_layout).performClick();
		started(WifiConnectActivity.class, null);
		assertTrue(home.isFinishing());
	}
}
