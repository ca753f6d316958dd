/*
 * Tests AboutActivity as opened from the settings menu's cache row. On mobile data, the update row
 * downloads the newer APK to external storage with a progress dialog, then offers to install it; a
 * second tap goes straight to that install prompt. When not signed in, the feedback row first asks
 * about mobile use and then sends the user to sign in.
 */
package com.lorvitro.familybandpublic.fitting.activity;

import static com.lorvitro.familybandpublic.TestSupport.prefs;
import static com.lorvitro.familybandpublic.fitting.FittingTestSupport.started;
import static com.lorvitro.familybandpublic.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.widget.TextView;

import com.lorvitro.familybandpublic.R;
import com.lorvitro.familybandpublic.TestSupport;
import com.lorvitro.familybandpublic.application.MyApplication;
import com.lorvitro.familybandpublic.login.activity.login_check_telphone;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class AboutActivityTest {

	static AboutActivity openAbout() {
		TestSupport.startServer();
		Robolectric.setupActivity(FittingActivity.class).findViewById(R.id.fitting_settings_layout_cache).performClick();
		// Built from the intent the menu row started, not from a fresh one, so the screen sees
		// what the menu passed.
		return Robolectric.buildActivity(AboutActivity.class, started(AboutActivity.class, null)).setup().get();
	}

	private static void install(Dialog updateDialog) {
		assertEquals("是否安装", ((TextView) updateDialog.findViewById(R.id.small_txt)).getText().toString());
		updateDialog.findViewById(R.id.positiveButton).performClick();
		// The install is an ACTION_VIEW intent whose data path is the downloaded file.
		String apk = started(null, Intent.ACTION_VIEW).getData().getPath();
		assertEquals(new File(Environment.getExternalStorageDirectory(), "Familyband/familybandpublic_v1.1.7.apk").getPath(), apk);
		// 262144 bytes is 262144 / 1048576 = 0.25 MiB, matching the "0.25M/0.25M" shown by the
		// progress dialog.
		assertEquals(262144, new File(apk).length());
	}

	/** On mobile data (Robolectric's default network). */
	@Test
	public void updateDownloadsWithProgressThenInstalls() {
		// Storage must be mounted before About opens so the download has somewhere to write.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		AboutActivity about = openAbout();
		assertEquals("当前版本：1.1.6", text(about, R.id.about_settings_version));
		// The update check answers asynchronously, so the row's text is polled.
		TestSupport.waitUntil(() -> text(about, R.id.about_settings_update_info).equals("有可用版本：V1.1.7"));

		about.findViewById(R.id.about_settings_layout_update_info).performClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick(); // 是
		// ProgressDialog is itself an AlertDialog, so this wait passes only once the plain install
		// prompt is the latest dialog, after the download ends.
		TestSupport.waitUntil(() -> !(ShadowDialog.getLatestDialog() instanceof AlertDialog));
		// The last ProgressDialog among all shown dialogs is the download's.
		ProgressDialog progress = (ProgressDialog) ShadowDialog.getShownDialogs().stream()
				.filter(d -> d instanceof ProgressDialog).reduce((a, b) -> b).get();
		assertEquals("0.25M/0.25M", ReflectionHelpers.getField(progress, "mProgressNumberFormat"));
		install(ShadowDialog.getLatestDialog());

		Dialog before = ShadowDialog.getLatestDialog();
		about.findViewById(R.id.about_settings_layout_update_info).performClick();
		// A second tap shows a new dialog, which install() then checks is the install prompt.
		assertNotSame(before, ShadowDialog.getLatestDialog());
		install(ShadowDialog.getLatestDialog());
	}

	/** The feedback row, on mobile data and not signed in: the question, then sign-in that goes on to feedback. */
	@Test
	public void feedbackRowAsksThenSignsInFirst() {
		// Storage is left unmounted and the network is Robolectric's default mobile data.
		AboutActivity about = openAbout();
		about.findViewById(R.id.about_settings_layout_protocol).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.negativeButton).performClick(); // 使用
		// The choice is saved as "ismobilecom" = "1" (default "0") before sign-in is started.
		TestSupport.waitUntil(() -> "1".equals(prefs().getString("ismobilecom", "0")));
		// Waits for the phone sign-in screen; any other started intents are passed over.
		started(login_check_telphone.class, null);
		assertEquals("shits", ((MyApplication) RuntimeEnvironment.getApplication()).getUserInfo());
	}
}
