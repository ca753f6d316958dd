/*
 * Forwards clicks on the accelerating screen's menu icon to AcceleratingFragment.onDrawerClick,
 * which opens and unlocks the left drawer.
 */
package com.lorvitro.familybandpublic.accelerate.fragment;

import android.view.View;

class AcceleratingDrawerListener implements View.OnClickListener {
	final AcceleratingFragment fragment;

	AcceleratingDrawerListener(AcceleratingFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(final View view) {
		this.fragment.onDrawerClick(view);
	}

}
