/*
 * Confirm handler for DialogHelper.showSwitchAccountDialog. It restores the window alpha, records
 * true in DialogHelper.accountSwitched, sends message what 1 to the handler and dismisses the
 * dialog.
 */
package com.lorvitro.familybandpublic.common;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.WindowManager;

final class SwitchAccountConfirmListener implements View.OnClickListener {
	
	final WindowManager.LayoutParams params;
	final Context context;
	final Handler handler;
	final Dialog dialog;
	
	SwitchAccountConfirmListener(WindowManager.LayoutParams params, Context context, Handler handler, Dialog dialog) {
		
		this.params = params;
		this.context = context;
		this.handler = handler;
		this.dialog = dialog;
	}
	
	@Override
	public void onClick(View v) {
		
		params.alpha = 1.0f;
		((Activity)context).getWindow().setAttributes(params);
		
		// The flag is set before the message is queued, so code that handles what 1 already sees
		// true.
		DialogHelper.accountSwitched = true;
		
		Message msg = handler.obtainMessage(1);
		handler.sendMessage(msg);
		
		dialog.dismiss();
	}
}
