/*
 * Sets up the drawer listener and locks the right drawer shut. Only on first creation, it picks
 * the content fragment by the Wi-Fi state, and either fragment receives the DrawerLayout through
 * newInstance. Analytics for the activity are reported from onResume and onPause.
 */
package com.lorvitro.familybandpublic.fitting.activity;

import android.app.Fragment;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;

import com.lorvitro.familybandpublic.R;
import com.lorvitro.familybandpublic.accelerate.fragment.AccelerateFragment;
import com.lorvitro.familybandpublic.base.BaseFragmentActivity;
import com.lorvitro.familybandpublic.diagnosis.fragment.WifiConnectFragment;
import com.umeng.analytics.MobclickAgent;

/**
 * Drawer version of the main screen: left drawer LeftmenuFragment (tag "LEFT"), right drawer
 * RightmenuFragment (locked); content_frame in the middle first shows the speed check page,
 * or the Wi-Fi switch page when Wi-Fi is not connected.
 */
public class FittingActivity2 extends BaseFragmentActivity {
	DrawerLayout drawerLayout;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_fitting2);
		drawerLayout = (DrawerLayout) findViewById(R.id.id_drawerLayout);
		// FittingDrawerListener receives the drawer's open, close and slide events.
		drawerLayout.setDrawerListener(new FittingDrawerListener(this));
		// The user cannot swipe the right drawer open; only code can open it.
		drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, Gravity.RIGHT);
		// After recreation the fragment manager restores the fragment already in content_frame, so
		// adding again would stack a second one.
		if (savedInstanceState == null) {
			ConnectivityManager manager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
			// Connecting counts as connected, so a Wi-Fi link still being set up leads to the
			// speed check page.
			Fragment first = manager.getNetworkInfo(ConnectivityManager.TYPE_WIFI).isConnectedOrConnecting()
					? AccelerateFragment.newInstance(drawerLayout)
					: WifiConnectFragment.newInstance(drawerLayout);
			getFragmentManager().beginTransaction().add(R.id.content_frame, first).commit();
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// LeftmenuFragment turned off automatic activity statistics, so report them here
		MobclickAgent.onResume(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}
}
