/*
 * Helpers shared by the Robolectric tests. startServer must come before any screen talks to the
 * service. prefs and text read what a screen has stored or shown. waitUntil drives the paused main
 * looper while replies arrive on other threads, and fetch reads a page over plain URL streams.
 */
package com.lorvitro.familybandpublic;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Scanner;
import java.util.function.BooleanSupplier;

/** Shared by the tests: the local broadband service, and waiting for work that ends on the main looper. */
public final class TestSupport {

	private TestSupport() {
	}

	/** Starts stubs/server once per JVM (HTTPS 8037 for the service, HTTP 80 for the probe and download). */
	public static void startServer() {
		try {
			stubserver.BroadbandServer.start();
		} catch (Exception e) {
			// Rethrown as an AssertionError, so the test fails with a hint about ports instead of
			// an error from deeper down.
			throw new AssertionError("stub server did not start (is another test run holding ports 8037 and 80"
					+ " on its address? see the README on two test runs at once: -Dstub.address and -Dhosts.file)", e);
		}
	}

	/** The app's own preferences file. */
	public static SharedPreferences prefs() {
		return RuntimeEnvironment.getApplication().getSharedPreferences("familybandpublic", Context.MODE_PRIVATE);
	}

	/** The text of a TextView on the screen. */
	public static String text(Activity activity, int id) {
		return text(activity.getWindow().getDecorView(), id);
	}

	/** The text of a TextView inside a view, such as a list row. */
	public static String text(View view, int id) {
		// Throws ClassCastException if the id is not a TextView and NullPointerException if the id
		// is not in the view.
		return ((TextView) view.findViewById(id)).getText().toString();
	}

	/** The page at a URL, fetched as the app's WebView would fetch it. */
	public static String fetch(String url) throws IOException {
		try (InputStream in = new URL(url).openStream()) {
			// The "\\A" delimiter matches only at the start of the input, so next() returns the
			// whole stream; an empty body makes next() throw.
			return new Scanner(in, "UTF-8").useDelimiter("\\A").next();
		}
	}

	/** Runs the main looper until the condition holds; requests answer on other threads meanwhile. */
	public static void waitUntil(BooleanSupplier condition) {
		// The deadline is wall-clock time, since the replies come from real threads and not from
		// the looper's simulated clock.
		long end = System.currentTimeMillis() + 15000;
		while (true) {
			// Runs every main-looper task queued so far, which delivers replies that other threads
			// have posted since the last pass.
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.getAsBoolean()) {
				return;
			}
			// The deadline is checked only after the condition, so a condition met late in the
			// window still passes.
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("condition not reached within 15 s");
			}
			try {
				// The short pause yields to the threads that answer requests rather than spinning
				// on the looper.
				Thread.sleep(20);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
	}
}
