/*
 * Starts IntroductFunctionActivity from AboutActivity with an explicit intent and no extras,
 * whichever view was clicked; the about screen stays beneath it.
 */
package com.lorvitro.familybandpublic.fitting.activity;

import android.content.Intent;
import android.view.View;

class OpenIntroductListener implements View.OnClickListener {

	final AboutActivity activity;

	OpenIntroductListener(AboutActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		intent.setClass(activity, IntroductFunctionActivity.class);
		activity.startActivity(intent);
	}

}
