/*
 * Cancel listener for BaseFragmentActivity's first attempt at showing its progress dialog; it
 * keeps the activity and its onCancel does nothing.
 */
package com.lorvitro.familybandpublic.base;

import android.content.DialogInterface;

class FragmentActivityProgressCancelListener implements DialogInterface.OnCancelListener {
	final BaseFragmentActivity activity;
	
	FragmentActivityProgressCancelListener(BaseFragmentActivity activity) {
		this.activity = activity;
	}
	
	public void onCancel(DialogInterface dialog) {
		
	}
}
