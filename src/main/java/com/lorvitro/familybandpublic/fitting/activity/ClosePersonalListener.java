/*
 * Closes Personal_InformationActivity by calling finish on the stored activity, ignoring which
 * view was clicked.
 */
package com.lorvitro.familybandpublic.fitting.activity;

import android.view.View;

class ClosePersonalListener implements View.OnClickListener {

	final Personal_InformationActivity activity;

	ClosePersonalListener(Personal_InformationActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}

}
