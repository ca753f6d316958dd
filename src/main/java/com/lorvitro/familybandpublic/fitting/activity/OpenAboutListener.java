/*
 * Opens AboutActivity from FittingActivity with an explicit intent and no extras; the clicked view
 * and its id are not used.
 */
package com.lorvitro.familybandpublic.fitting.activity;

import android.content.Intent;
import android.view.View;

class OpenAboutListener implements View.OnClickListener {

	final FittingActivity activity;

	OpenAboutListener(FittingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		intent.setClass(activity, AboutActivity.class);
		activity.startActivity(intent);
	}

}
