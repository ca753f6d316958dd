/*
 * Forwards clicks on the first screen's title-bar left area to AccelerateFragment.onDrawerClick,
 * which opens and unlocks the left drawer.
 */
package com.lorvitro.familybandpublic.accelerate.fragment;

import android.view.View;

class DrawerToggleListener implements View.OnClickListener {
	final AccelerateFragment fragment;

	DrawerToggleListener(AccelerateFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(final View view) {
		this.fragment.onDrawerClick(view);
	}

}
