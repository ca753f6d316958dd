/*
 * Cancel handler for DialogHelper.showSwitchAccountDialog. It restores the activity window's alpha
 * to 1.0, stores false in DialogHelper.accountSwitched and dismisses the dialog, without sending
 * anything to a handler.
 */
package com.lorvitro.familybandpublic.common;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.WindowManager;

final class SwitchAccountCancelListener implements View.OnClickListener {
	
	final WindowManager.LayoutParams params;
	final Context context;
	final Dialog dialog;

	SwitchAccountCancelListener(WindowManager.LayoutParams params, Context context, Dialog dialog) {
		
		this.params = params;
		this.context = context;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		
		params.alpha = 1.0f;
		((Activity)context).getWindow().setAttributes(params);
		
		// The next showSwitchAccountDialog call returns this value unless a confirm click changes
		// it first.
		DialogHelper.accountSwitched = false;
		
		dialog.dismiss();
	}
}
