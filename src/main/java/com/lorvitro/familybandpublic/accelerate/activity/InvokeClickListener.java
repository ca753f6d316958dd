/*
 * Each click is passed to the activity's slidingMenu through toggleMenu; the clicked view itself
 * is not inspected.
 */
package com.lorvitro.familybandpublic.accelerate.activity;

import android.view.View;

class InvokeClickListener implements View.OnClickListener {
	final AccelerateActivity activity;

	InvokeClickListener(AccelerateActivity activity) {
	  this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.slidingMenu.toggleMenu();
	}
}
