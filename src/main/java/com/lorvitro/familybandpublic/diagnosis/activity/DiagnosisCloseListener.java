package com.lorvitro.familybandpublic.diagnosis.activity;

import android.view.View;

class DiagnosisCloseListener implements View.OnClickListener {
	final DiagnosisActivity activity;

	DiagnosisCloseListener(DiagnosisActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Closes the DiagnosisActivity passed in at construction on click, by calling finish on
		// it.
		activity.finish();
	}
}
