/*
 * Opens OnlineActivity from DiagnosisActivity on click. The diagnosis screen is not finished, so
 * it stays on the back stack.
 */
package com.lorvitro.familybandpublic.diagnosis.activity;

import android.content.Intent;
import android.view.View;

import com.lorvitro.familybandpublic.online.activity.OnlineActivity;

class DiagnosisOnlineClickListener implements View.OnClickListener {
	final DiagnosisActivity activity;

	DiagnosisOnlineClickListener(DiagnosisActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, OnlineActivity.class);
		activity.startActivity(intent);
	}
}
