/*
 * Closes AboutActivity by calling finish when the attached view is clicked, whichever view it is.
 */
package com.lorvitro.familybandpublic.fitting.activity;

import android.view.View;

class CloseAboutListener implements View.OnClickListener {

	final AboutActivity activity;

	CloseAboutListener(AboutActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}

}
