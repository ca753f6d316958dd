/*
 * Cancel listener for BaseActivity's first attempt at showing its progress dialog; it keeps the
 * activity, but its onCancel body is empty.
 */
package com.lorvitro.familybandpublic.base;

import android.content.DialogInterface;

class ActivityProgressCancelListener implements DialogInterface.OnCancelListener {
	final BaseActivity activity;
	
	ActivityProgressCancelListener(BaseActivity activity) {
		this.activity = activity;
	}
	
	public void onCancel(DialogInterface dialog) {
		
	}
}
