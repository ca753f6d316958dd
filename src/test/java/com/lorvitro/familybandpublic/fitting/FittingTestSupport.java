/*
 * Holds helpers shared by the menu, settings, update, feedback and push tests. signIn seeds the
 * preferences the app reads as a signed-in session. wifi makes Wi-Fi the active network and mounts
 * external storage. started drains the application's queue of started intents until one matches.
 */
package com.lorvitro.familybandpublic.fitting;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;

import com.lorvitro.familybandpublic.TestSupport;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

/** Network, storage and started screens for the tests of the menu, settings, update, feedback and push. */
public final class FittingTestSupport {

	private FittingTestSupport() {
	}

	/** The seeded user 1 (13800138000), signed in, with its first account. */
	public static void signIn() {
		// commit() writes synchronously, so activities built right afterwards read these values.
		TestSupport.prefs().edit().putString("telphone", "13800138000").putInt("userhId", 1)
				.putString("account", "05718800101@isp.example").putString("login", "success").commit();
	}

	/** Wi-Fi connected and active (Robolectric starts on mobile data); storage mounted. */
	public static void wifi() {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		NetworkInfo wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
				ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
		ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		shadowOf(manager).setNetworkInfo(ConnectivityManager.TYPE_WIFI, wifi);
		// Set both by type and as active, so code that asks either way sees Wi-Fi.
		shadowOf(manager).setActiveNetworkInfo(wifi);
	}

	/** Waits until an activity of this class (or, with null, one with this action) is started; others are passed over. */
	public static Intent started(Class<?> screen, String action) {
		// A one-element array because the polling lambda cannot assign a local variable.
		Intent[] found = new Intent[1];
		TestSupport.waitUntil(() -> {
			// getNextStartedActivity removes each intent it returns, so non-matching intents are
			// discarded for good and a later call cannot find them.
			for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null;) {
				// With a screen, intents without a component (implicit ones) never match; without
				// one, only the action is compared.
				if (screen != null ? i.getComponent() != null && screen.getName().equals(i.getComponent().getClassName())
						: action.equals(i.getAction())) {
					found[0] = i;
					return true;
				}
			}
			// Returning false keeps waitUntil polling until a matching intent has been started.
			return false;
		});
		return found[0];
	}
}
