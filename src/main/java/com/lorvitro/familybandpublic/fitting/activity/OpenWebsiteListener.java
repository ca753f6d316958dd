/*
 * Starts OfficialWebsiteActivity from AboutActivity on click, with an explicit intent and no
 * extras, leaving the about screen open beneath it.
 */
package com.lorvitro.familybandpublic.fitting.activity;

import android.content.Intent;
import android.view.View;

class OpenWebsiteListener implements View.OnClickListener {

	final AboutActivity activity;

	OpenWebsiteListener(AboutActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		intent.setClass(activity, OfficialWebsiteActivity.class);
		activity.startActivity(intent);
	}

}
