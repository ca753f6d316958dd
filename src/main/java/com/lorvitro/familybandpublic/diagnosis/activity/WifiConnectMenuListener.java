/*
 * Opens or closes WifiConnectActivity's sliding menu on each click by calling toggleMenu on it.
 */
package com.lorvitro.familybandpublic.diagnosis.activity;

import android.view.View;

class WifiConnectMenuListener implements View.OnClickListener {
	final WifiConnectActivity activity;

	WifiConnectMenuListener(WifiConnectActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.slidingMenu.toggleMenu();
	}
}
