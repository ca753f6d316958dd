/*
 * Cancel listener for BaseFragment's second attempt at showing its progress dialog; it keeps the
 * fragment and its onCancel does nothing.
 */
package com.lorvitro.familybandpublic.base;

import android.content.DialogInterface;

class FragmentProgressCancelFallback implements DialogInterface.OnCancelListener {
	final BaseFragment fragment;
	
	FragmentProgressCancelFallback(BaseFragment fragment) {
		this.fragment = fragment;
	}
	
	public void onCancel(DialogInterface dialog) {
		
	}
}
