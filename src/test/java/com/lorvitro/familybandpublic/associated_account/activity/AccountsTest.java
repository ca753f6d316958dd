/*
 * Exercises binding and managing broadband accounts against the local service. signedIn signs a
 * fresh phone in and binds accounts by sending the service's bind request directly, one reply at a
 * time, so each test starts with a known set of bound accounts. next() turns the intent the app
 * last started into a real activity, which is how the tests follow the app from screen to screen.
 * tap, marked and press read and drive list rows and the on-screen digit keyboard the same way a
 * user would.
 */
package com.lorvitro.familybandpublic.associated_account.activity;

import static com.lorvitro.familybandpublic.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.lorvitro.familybandpublic.R;
import com.lorvitro.familybandpublic.TestSupport;
import com.lorvitro.familybandpublic.accelerate.activity.AccelerateActivity;
import com.lorvitro.familybandpublic.common.RequestUtils;
import com.lorvitro.familybandpublic.login.activity.LoginCheckTelphoneTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;
import java.util.Collections;
import java.util.concurrent.atomic.AtomicInteger;

/** Bind the first account, list, switch, add and delete the bound accounts. */
@RunWith(RobolectricTestRunner.class)
public class AccountsTest {

	private final Application app = RuntimeEnvironment.getApplication();
	/**
	 * Read once per test instance; every test reads the same preferences file the app writes.
	 */
	private final SharedPreferences prefs = TestSupport.prefs();

	/** Signs a new phone in and binds the accounts with these ids, in this order, at the service. */
	private void signedIn(String phone, int... accounts) {
		LoginCheckTelphoneTest.signIn(phone);
		// Drops the screens sign-in started, so next() and assertHome see only what the test
		// triggers later.
		shadowOf(app).clearNextStartedActivities();
		AtomicInteger bound = new AtomicInteger();
		// Counts replies with what 20207. The && lets the increment run only for that code, and
		// returning true marks the message handled.
		Handler replies = new Handler(Looper.getMainLooper(), msg -> msg.what == 20207 && bound.incrementAndGet() > 0);
		for (int account : accounts) {
			// Snapshot of the count, so each wait covers this account's reply alone and accounts
			// are bound in the given order.
			int before = bound.get();
			// The user id comes from what sign-in stored; without a sign-in it would be 0.
			String parame = "{\"h_userId\":" + prefs.getInt("userhId", 0) + ",\"h_jkId\":" + account + "}";
			RequestUtils.startPostRequest(app, replies, Collections.singletonMap("parame", parame), "/account/addbindaccount.htm", 20207);
			TestSupport.waitUntil(() -> bound.get() > before);
		}
	}

	private associated_account_list openList(int rows) {
		associated_account_list list = Robolectric.buildActivity(associated_account_list.class).setup().get();
		// The list fills from a service reply, so the test waits for the expected row count.
		TestSupport.waitUntil(() -> list.adapter.getCount() == rows);
		return list;
	}

	/** Opens the next screen that the app started, as the system would. */
	private <T extends Activity> T next(Class<T> screen) {
		// Peeks first so the wait does not consume the intent, then takes it.
		TestSupport.waitUntil(() -> shadowOf(app).peekNextStartedActivity() != null);
		Intent intent = shadowOf(app).getNextStartedActivity();
		assertEquals(screen.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(screen, intent).setup().get();
	}

	private void assertHome() {
		assertEquals(AccelerateActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
	}

	private boolean sent(String action) {
		return shadowOf(app).getBroadcastIntents().stream().anyMatch(i -> action.equals(i.getAction()));
	}

	private static void tap(ListView list, int row) {
		// Uses a fresh row view, with the position also as the id, and goes through the list's own
		// item-click listener.
		list.performItemClick(list.getAdapter().getView(row, null, list), row, row);
	}

	private static boolean marked(ListView list, int row) {
		ImageView mark = list.getAdapter().getView(row, null, list).findViewById(R.id.imgage_associted_account);
		// A row counts as chosen when its mark was created from the checked checkbox resource.
		return shadowOf(mark.getDrawable()).getCreatedFromResId() == android.R.drawable.checkbox_on_background;
	}

	/** Presses keys of the screen's digit keyboard. */
	private static void press(View keyboard, int... codes) throws Exception {
		// getOnKeyboardActionListener is protected in KeyboardView, so it is reached by
		// reflection.
		Method listener = KeyboardView.class.getDeclaredMethod("getOnKeyboardActionListener");
		listener.setAccessible(true);
		for (int code : codes) {
			((KeyboardView.OnKeyboardActionListener) listener.invoke(keyboard)).onKey(code, null);
		}
	}

	/** Presses the keys of the screen's digit keyboard that bear these labels. */
	private static void press(View keyboard, String labels) throws Exception {
		for (char label : labels.toCharArray()) {
			// Takes the first key whose label matches; a label with no key throws
			// NoSuchElementException.
			press(keyboard, ((KeyboardView) keyboard).getKeyboard().getKeys().stream()
					.filter(key -> String.valueOf(label).equals(String.valueOf(key.label))).findFirst().get().codes[0]);
		}
	}

	@Test
	public void firstAccountIsSearchedChosenAndBound() throws Exception {
		LoginCheckTelphoneTest.signIn("13700000051");
		login_associated_account screen = next(login_associated_account.class);
		View keyboard = screen.findViewById(R.id.keyboard_view);
		TextView hint = screen.findViewById(R.id.erroHintView);
		View search = screen.findViewById(R.id.searchButton);
		Drawable normal = screen.accountInput.getBackground();
		// Touching the input shows the app's digit keyboard.
		screen.accountInput.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
		assertEquals(View.VISIBLE, keyboard.getVisibility());

		search.performClick();
		assertEquals("账号不能为空", ShadowToast.getTextOfLatestToast());
		// Too short an account shows the error hint and swaps the input's background; one delete
		// restores both.
		press(keyboard, "123");
		search.performClick();
		assertEquals(View.VISIBLE, hint.getVisibility());
		assertTrue(normal != screen.accountInput.getBackground());
		press(keyboard, Keyboard.KEYCODE_DELETE);
		assertEquals(View.GONE, hint.getVisibility());
		assertTrue(normal == screen.accountInput.getBackground());
		// The two remaining digits are deleted, leaving the input empty for the next entry.
		press(keyboard, Keyboard.KEYCODE_DELETE, Keyboard.KEYCODE_DELETE);
		press(keyboard, "990106850315002");
		search.performClick();
		// A 15-digit ID number is rejected by the check on its first five digits.
		assertEquals("身份证前五位输入非法", ShadowToast.getTextOfLatestToast());
		screen.accountInput.setText("");
		press(keyboard, "13900139000");
		// Cancel hides the keyboard as INVISIBLE rather than GONE.
		press(keyboard, Keyboard.KEYCODE_CANCEL);
		assertEquals(View.INVISIBLE, keyboard.getVisibility());
		search.performClick();

		sure_associated_account sure = next(sure_associated_account.class);
		assertTrue(screen.isFinishing());
		ListView rows = sure.findViewById(R.id.lv);
		// Two candidates are found and the first is preselected. Tapping row 1 and then row 0
		// shows that only one row stays marked.
		assertEquals(2, rows.getCount());
		assertTrue(marked(rows, 0));
		tap(rows, 1);
		tap(rows, 0);
		assertTrue(marked(rows, 0));
		assertFalse(marked(rows, 1));
		assertEquals("05718800103@isp.example", text(sure, R.id.head_center_text));
		sure.findViewById(R.id.associated_btn).performClick();
		TestSupport.waitUntil(sure::isFinishing);
		assertEquals("05718800103@isp.example", prefs.getString("account", null));
		// Binding stores the chosen account and its bandwidth as the defaults.
		assertEquals(4, prefs.getInt("broadBandSize", 0));
		assertTrue(sent("ASSOCIATED_ACCOUNT"));
		assertHome();
	}

	@Test
	public void idNumberEndingInXIsTypedAndSearched() throws Exception {
		LoginCheckTelphoneTest.signIn("13700000052");
		login_associated_account screen = next(login_associated_account.class);
		// The final X is typed through the keyboard key that bears that label.
		press(screen.findViewById(R.id.keyboard_view), "33010619920708002X");
		screen.findViewById(R.id.searchButton).performClick();
		assertEquals("05718800104@isp.example", text(next(sure_associated_account.class), R.id.head_center_text));
	}

	@Test
	public void skippingBindingGoesHome() {
		// The check flag is what a tap on the home screen's accelerate button passes on; the
		// header's right side skips binding.
		login_associated_account screen = Robolectric.buildActivity(login_associated_account.class,
				new Intent().putExtra("gotoFlag", "check")).setup().get();
		screen.findViewById(R.id.head_right_layout).performClick();
		assertTrue(sent("NO_ASSOCIATED_ACCOUNT"));
		assertHome();
		assertTrue(screen.isFinishing());
	}

	@Test
	public void boundAccountsAreListedAndTheDefaultKeepsItsBandwidth() {
		signedIn("13700000061", 102, 104);
		View row = openList(2).adapter.getView(1, null, null);
		// Opening the list does not overwrite the default bandwidth with that of the other rows.
		assertEquals(10, prefs.getInt("broadBandSize", 0));
		assertEquals("宽带账号：05718800104@isp.example", text(row, R.id.textView_associated_account));
		assertEquals("宽带带宽：100M", text(row, R.id.textView_bandSize));
		assertEquals("到期时间：2099-06-30", text(row, R.id.textView_expiration_time));
	}

	@Test
	public void defaultAccountIsSwitched() {
		signedIn("13700000071", 101, 104, 102);
		associated_account_list list = openList(3);
		tap((ListView) list.findViewById(R.id.associated_account_list), 1);
		// Switching needs the dialog's confirmation; the new default and its bandwidth are saved
		// once the service answers.
		ShadowDialog.getLatestDialog().findViewById(R.id.positiveButton).performClick();
		TestSupport.waitUntil(() -> "05718800104@isp.example".equals(prefs.getString("account", null)));
		assertEquals(100, prefs.getInt("broadBandSize", 0));
		Intent change = shadowOf(app).getBroadcastIntents().stream().filter(i -> "CHANGE_ACCOUNT".equals(i.getAction())).findFirst().get();
		// The broadcast carries the label as it appears on the row.
		assertEquals("宽带账号：05718800104@isp.example", change.getStringExtra("account"));
		assertTrue(marked((ListView) list.findViewById(R.id.associated_account_list), 1));
	}

	@Test
	public void anotherAccountIsAddedUpToTen() {
		signedIn("13700000081", 101);
		associated_account_list list = openList(1);
		View add = list.findViewById(R.id.button_add_associatedAcount);
		add.performClick();
		login_associated_account search = next(login_associated_account.class);
		// Adding from the list opens the search screen with a flag that makes it add a second
		// account.
		assertEquals("newAccount", search.gotoFlag);
		search.accountInput.setText("13900139000");
		search.findViewById(R.id.searchButton).performClick();
		sure_associated_account sure = next(sure_associated_account.class);
		assertEquals(2, sure.accountList.size());
		// The default's bandwidth stays in place while a new account is being chosen.
		assertEquals(20, prefs.getInt("broadBandSize", 0));
		sure.findViewById(R.id.associated_btn).performClick();
		TestSupport.waitUntil(() -> list.adapter.getCount() == 2);
		assertEquals("宽带账号：05718800103@isp.example", text(list.adapter.getView(1, null, null), R.id.textView_associated_account));

		// Pads the local list to ten with copies of row 0, so the limit is reached without binding
		// more accounts.
		while (list.accountList.size() < 10) {
			list.accountList.add(list.accountList.get(0));
		}
		add.performClick();
		assertEquals("最多可以绑定10个账号，请编辑删除账号再绑定新账号", ShadowToast.getTextOfLatestToast());
		// At ten accounts the tap only shows the toast and starts no screen.
		assertNull(shadowOf(app).getNextStartedActivity());
	}

	@Test
	public void accountsAreDeletedUntilNoneIsLeft() {
		signedIn("13700000091", 101, 102, 104);
		associated_account_list list = openList(3);
		list.findViewById(R.id.login_header_layout).performClick();
		delete_associated_acoount delete = next(delete_associated_acoount.class);
		ListView rows = delete.findViewById(R.id.associated_account_list);
		tap(rows, 0);
		// A second tap on the same row clears its mark, so only row 0 is deleted.
		tap(rows, 2);
		tap(rows, 2);
		assertTrue(marked(rows, 0));
		assertFalse(marked(rows, 2));
		delete.findViewById(R.id.login_header_layout).performClick();
		TestSupport.waitUntil(() -> list.adapter.getCount() == 2);
		assertTrue(delete.isFinishing());
		// The first remaining account becomes the new default.
		assertEquals("05718800102@isp.example", prefs.getString("account", null));

		list.findViewById(R.id.login_header_layout).performClick();
		delete = next(delete_associated_acoount.class);
		rows = delete.findViewById(R.id.associated_account_list);
		tap(rows, 0);
		tap(rows, 1);
		delete.findViewById(R.id.login_header_layout).performClick();
		// Deleting the last accounts closes the list, removes the stored account and sends both
		// broadcasts before going home.
		TestSupport.waitUntil(list::isFinishing);
		assertFalse(prefs.contains("account"));
		assertTrue(sent("NO_ASSOCIATED_ACCOUNT"));
		assertTrue(sent("DELETE_All_ACCOUNT"));
		assertHome();
	}
}
