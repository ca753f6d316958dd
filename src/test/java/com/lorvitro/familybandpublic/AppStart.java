/*
 * Walks every launcher activity of the app under Robolectric with native graphics and renders each
 * screen twice, before and after opening its menu. Each render first advances the main looper by
 * one simulated second so that posted layout and animations settle. It then draws the decor view
 * into a bitmap, prints the visible non-empty texts depth-first and writes a PNG named after the
 * activity's simple class name.
 */
package com.lorvitro.familybandpublic;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorvitro.familybandpublic.view.SlidingMenu;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.List;

/**
 * The app's start, run by the README's start command (not part of `mvn test`): starts the local
 * service, opens each launcher activity through the manifest's launcher intent, prints the texts
 * the screen shows and saves a picture of it under target/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

	@Test
	public void start() throws Exception {
		TestSupport.startServer();
		// setPackage limits the query to this app's own launcher activities.
		Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage(RuntimeEnvironment.getApplication().getPackageName());
		List<ResolveInfo> starts = RuntimeEnvironment.getApplication().getPackageManager()
				.queryIntentActivities(launcher, 0);
		for (ResolveInfo start : starts) {
			// setClassName makes the intent explicit, so the activity receives the same launcher
			// intent it would get from the system, now naming its component.
			Intent intent = new Intent(launcher).setClassName(start.activityInfo.packageName, start.activityInfo.name);
			Activity activity = Robolectric.buildActivity(
					Class.forName(start.activityInfo.name).asSubclass(Activity.class), intent).setup().get();
			// Keeps only the simple class name: "a.b.Main" becomes "Main".
			String name = start.activityInfo.name.substring(start.activityInfo.name.lastIndexOf('.') + 1);
			show(activity, name);
			// then with its menu open: the sliding menu of the home screen, the drawer of the other
			View menu = find(activity.getWindow().getDecorView());
			if (menu instanceof DrawerLayout) {
				((DrawerLayout) menu).openDrawer(Gravity.LEFT);
			} else if (menu instanceof SlidingMenu) {
				((SlidingMenu) menu).showMenu();
			}
			show(activity, name + "-menu");
		}
	}

	private static void show(Activity activity, String name) throws Exception {
		// Runs main-looper tasks due within one second of simulated time, so menu slides and
		// drawer animations reach their end.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		View root = activity.getWindow().getDecorView();
		File png = new File("target", name + ".png");
		// The bitmap takes the decor view's laid-out size; a zero width or height makes
		// createBitmap throw.
		Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		// printed after drawing: a drawer settles while it is drawn
		System.out.println("== " + name);
		printTexts(root);
		try (FileOutputStream out = new FileOutputStream(png)) {
			// PNG is lossless, so the quality argument of 100 has no effect.
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("saved " + png.getAbsolutePath());
	}

	private static View find(View view) {
		// Depth-first, and it returns the first match without looking inside it. Null means the
		// screen has no menu, and then the second render shows the same screen again.
		if (view instanceof DrawerLayout || view instanceof SlidingMenu) {
			return view;
		}
		// The instanceof test in the loop condition makes leaf views skip the loop and return
		// null.
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			View found = find(((ViewGroup) view).getChildAt(i));
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	private static void printTexts(View view) {
		// An invisible or gone view hides its whole subtree, so the texts of a closed menu are not
		// printed.
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			System.out.println("  " + ((TextView) view).getText());
		}
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				printTexts(group.getChildAt(i));
			}
		}
	}
}
