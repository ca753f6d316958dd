/*
 * Feeds push messages straight into the message and click handlers that MyApplication registered
 * with the push agent. A custom message that describes a newer package starts a download from the
 * local service, which ends in a notification that installs the saved file. A notification click
 * opens the sign-in screen while no one is signed in and records where to go next. After sign-in
 * the same click opens the message list.
 */
package com.lorvitro.familybandpublic.application;

import static com.lorvitro.familybandpublic.TestSupport.prefs;
import static com.lorvitro.familybandpublic.fitting.FittingTestSupport.signIn;
import static com.lorvitro.familybandpublic.fitting.FittingTestSupport.started;
import static com.lorvitro.familybandpublic.fitting.FittingTestSupport.wifi;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.lorvitro.familybandpublic.TestSupport;
import com.lorvitro.familybandpublic.information.activity.Information_ListActivity;
import com.lorvitro.familybandpublic.login.activity.login_check_telphone;
import com.umeng.message.PushAgent;
import com.umeng.message.entity.UMessage;

import java.io.File;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Push messages through the handlers that MyApplication registers at start. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {

	@Test
	public void newerPackageIsDownloadedAndNotifiedClickOpensMessages() throws Exception {
		TestSupport.startServer();
		wifi();
		MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
		PushAgent push = PushAgent.getInstance(app);
		// The custom payload carries a code and a package description; the test expects a download
		// of exactly hSize bytes.
		push.getMessageHandler().dealWithCustomMessage(app, new UMessage(new JSONObject("{\"custom\":{\"code\":20701,"
				+ "\"data\":{\"fileName\":\"familybandpublic_v1.1.7.apk\",\"hPackagecode\":17,\"hSize\":262144}}}")));
		NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
		// The download runs off the main thread, so the test waits for the single notification it
		// ends in.
		TestSupport.waitUntil(() -> shadowOf(notifications).size() == 1);
		Notification notification = shadowOf(notifications).getAllNotifications().get(0);
		Intent install = shadowOf(notification.contentIntent).getSavedIntent();
		assertEquals("application/vnd.android.package-archive", install.getType());
		// The install intent points at the file path that the app also saved under latestAPK.
		assertEquals(prefs().getString("latestAPK", ""), install.getData().getPath());
		// The saved file has the full announced size, 262144 bytes.
		assertEquals(262144, new File(install.getData().getPath()).length());

		// An empty custom field is enough for the click handler.
		UMessage click = new UMessage(new JSONObject("{\"custom\":\"\"}"));
		push.getNotificationClickHandler().dealWithCustomAction(app, click);
		started(login_check_telphone.class, null);
		// The click records information as the destination, so that sign-in can lead back there.
		assertEquals("information", app.getUserInfo());
		signIn();
		push.getNotificationClickHandler().dealWithCustomAction(app, click);
		assertTrue(started(Information_ListActivity.class, null).getStringExtra("data").contains("提速活动"));
	}
}
