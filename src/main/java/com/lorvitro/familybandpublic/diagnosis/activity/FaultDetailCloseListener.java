package com.lorvitro.familybandpublic.diagnosis.activity;

import android.view.View;

class FaultDetailCloseListener implements View.OnClickListener {
	final FaultDetailActivity activity;

	FaultDetailCloseListener(FaultDetailActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Closes the FaultDetailActivity passed in at construction on click, by calling finish on
		// it.
		activity.finish();
	}
}
