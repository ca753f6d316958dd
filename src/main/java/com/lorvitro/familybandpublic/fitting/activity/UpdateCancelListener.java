/*
 * Serves as the negative button of the mobile-data download prompt; it only dismisses the dialog,
 * so nothing is downloaded.
 */
package com.lorvitro.familybandpublic.fitting.activity;

import android.content.DialogInterface;

class UpdateCancelListener implements DialogInterface.OnClickListener {

	final UpdateClickListener parent;

	UpdateCancelListener(UpdateClickListener parent) {
		this.parent = parent;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		/* 取消dialog */
	}

}
