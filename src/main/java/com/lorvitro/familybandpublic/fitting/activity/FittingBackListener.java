/*
 * Finishes FittingActivity on any click, returning to whichever screen lies beneath it.
 */
package com.lorvitro.familybandpublic.fitting.activity;

import android.view.View;

class FittingBackListener implements View.OnClickListener {

	final FittingActivity activity;

	FittingBackListener(FittingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}

}
