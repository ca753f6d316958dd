/*
 * Cancel listener for BaseFragmentActivity's second attempt at showing its progress dialog; it
 * keeps the activity and its onCancel does nothing.
 */
package com.lorvitro.familybandpublic.base;

import android.content.DialogInterface;

class FragmentActivityProgressCancelFallback implements DialogInterface.OnCancelListener {
	final BaseFragmentActivity activity;
	
	FragmentActivityProgressCancelFallback(BaseFragmentActivity activity) {
		this.activity = activity;
	}
	
	public void onCancel(DialogInterface dialog) {
		
	}
}
