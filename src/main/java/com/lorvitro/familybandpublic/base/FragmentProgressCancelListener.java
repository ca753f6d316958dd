/*
 * Cancel listener for BaseFragment's first attempt at showing its progress dialog; it keeps the
 * fragment and its onCancel does nothing.
 */
package com.lorvitro.familybandpublic.base;

import android.content.DialogInterface;

class FragmentProgressCancelListener implements DialogInterface.OnCancelListener {
	final BaseFragment fragment;
	
	FragmentProgressCancelListener(BaseFragment fragment) {
		this.fragment = fragment;
	}
	
	public void onCancel(DialogInterface dialog) {
		
	}
}
