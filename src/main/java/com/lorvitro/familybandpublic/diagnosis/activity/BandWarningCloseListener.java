/*
 * Closes the BandWarningActivity passed in at construction when the attached view is clicked, by
 * calling finish on it.
 */
package com.lorvitro.familybandpublic.diagnosis.activity;

import android.view.View;

class BandWarningCloseListener implements View.OnClickListener {
	final BandWarningActivity activity;

	BandWarningCloseListener(BandWarningActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
